package app.lurker.ui;

import android.text.util.Linkify;

import java.util.regex.Matcher;

public final class LinkTransformFilter implements Linkify.TransformFilter {
    /**
     * Holds no state, so the single INSTANCE can be shared by every Linkify call.
     */
    public static final LinkTransformFilter INSTANCE = new LinkTransformFilter();
    
    // Replaces every matched link text with an empty string
    @Override
    public final String transformUrl(Matcher matcher, String url) {
        // Every matched link gets an empty URL, whatever the match.
        return "";
    }
}
