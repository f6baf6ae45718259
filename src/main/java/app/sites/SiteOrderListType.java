/*
 * Describes ArrayList<SiteOrder> to Jackson calls that take a TypeReference, such as reading a
 * list of SiteOrder.
 */
package app.sites;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;

/**
 * Subclassing TypeReference keeps ArrayList<SiteOrder> available to Jackson at runtime despite
 * erasure.
 */
public class SiteOrderListType extends TypeReference<ArrayList<SiteOrder>> {

    public SiteOrderListType(SiteManager manager) {
    }

}
