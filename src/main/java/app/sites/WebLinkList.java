/*
 * Holds a list of WebLink; callers replace or fill items directly.
 */
package app.sites;

import java.util.ArrayList;
import java.util.List;

/**
 * A mutable holder whose list starts empty.
 */
public class WebLinkList {
    public List<WebLink> items = new ArrayList<>();
}
