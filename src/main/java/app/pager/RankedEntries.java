/*
 * Holds three untyped fields whose contents depend on the constructor used. The no-arg form
 * creates three empty lists that insertSorted treats as parallel columns of names, latitudes and
 * longitudes. Other forms store two ad adapters plus a callback, a pager plus scroll listener and
 * recycler view, or a text source with its content and a zero-length span.
 */
package app.pager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import ads.AdCallback;

import com.google.ads.mediation.customevent.CustomEventAdapter;

import java.util.ArrayList;
import java.util.List;

import legacyads.LegacyAdCallback;

import legacymediation.LegacyMediationCallback;

import mediation.MediationCallback;

import text.TextSource;
import text.TextSpan;

public class RankedEntries implements LegacyAdCallback, AdCallback {
    public Object dimensions;
    public Object primaryProvider;
    public Object secondaryProvider;

    public RankedEntries() {
        secondaryProvider = new ArrayList<>();
        dimensions = new ArrayList<>();
        primaryProvider = new ArrayList<>();
    }

    /**
     * The second adapter goes into secondaryProvider and the callback into dimensions.
     */
    public RankedEntries(CustomEventAdapter providers, CustomEventAdapter dimensions, LegacyMediationCallback sort) {
        primaryProvider = providers;
        this.secondaryProvider = dimensions;
        this.dimensions = sort;
    }

    public RankedEntries(com.google.android.gms.ads.mediation.customevent.CustomEventAdapter providers,
            com.google.android.gms.ads.mediation.customevent.CustomEventAdapter dimensions, MediationCallback sort) {
        primaryProvider = providers;
        secondaryProvider = dimensions;
        this.dimensions = sort;
    }

    /**
     * Needs the list-shaped state from the no-arg constructor, or the casts throw
     * ClassCastException. It keeps the entries ascending by latitude, then longitude, and returns
     * this for chaining. Example: with latitudes [1.0, 3.0], inserting 2.0 stops at index 1.
     */
    public RankedEntries insertSorted(String name, double latitude, double longitude) {
        int insertionIndex = 0;
        // The names list size bounds the loop, so all three lists must stay the same length.
        while (insertionIndex < ((List) secondaryProvider).size()) {
            double sortedLatitude = (Double) ((List) primaryProvider).get(insertionIndex);
            double sortedLongitude = (Double) ((List) dimensions).get(insertionIndex);

            // An entry equal in both coordinates goes after the existing equal ones, because the
            // loop breaks only on strictly smaller values.
            if (latitude < sortedLatitude || (sortedLatitude == latitude && longitude < sortedLongitude)) {
                break;
            }
            insertionIndex++;
        }
        ((List) secondaryProvider).add(insertionIndex, name);
        ((List) primaryProvider).add(insertionIndex, Double.valueOf(latitude));
        ((List) dimensions).add(insertionIndex, Double.valueOf(longitude));
        return this;
    }

    public RankedEntries(ViewPager2 viewpager, RecyclerView.OnScrollListener callback, RecyclerView recyclerView) {
        secondaryProvider = viewpager;
        dimensions = callback;
        primaryProvider = recyclerView;
    }

    /**
     * The span starts at 0,0.
     */
    public RankedEntries(TextSource source) {
        secondaryProvider = source;
        primaryProvider = source.content();
        dimensions = new TextSpan(0, 0);
    }
}
