/*
 * Builder that collects RecyclerView settings in public fields and applies them in one call.
 * create() sets the context and view, callers fill in the optional fields, and apply() sets
 * sizing, caching, divider, scroll listener, adapter and empty-state observer.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView Builder
 * 공통화 및 성능향상 확보를 위한 코드
 */
public final class RecyclerViewBuilder {

    public Context context;
    public RecyclerView recyclerView;
    public ViewGroup emptyContainer;
    public View emptyView;
    public boolean dividerEnabled;
    public boolean fixedSize;
    public RecyclerView.OnScrollListener scrollListener;
    public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;

    public static RecyclerViewBuilder create(Context context, RecyclerView recyclerView) {
        RecyclerViewBuilder builder = new RecyclerViewBuilder();
        builder.context = context;
        builder.recyclerView = recyclerView;
        return builder;
    }

    /**
     * Only non-null optional fields are applied, so apply() works with just the context and view
     * set.
     */
    public void apply() {

        recyclerView.setHasFixedSize(fixedSize);
        // Up to 20 off-screen item views are kept ready before being recycled.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        if (dividerEnabled)
            ViewUtils.addDivider(context, recyclerView);

        if (scrollListener != null)
            recyclerView.addOnScrollListener(scrollListener);

        if (adapter != null)
            recyclerView.setAdapter(adapter);

        // The empty-state observer only reacts to later data changes; nothing here sets the
        // initial visibility. emptyContainer may be null when the observer is built.
        if (adapter != null && emptyView != null) {
            EmptyStateObserver observer = new EmptyStateObserver(adapter, emptyView, emptyContainer);
            adapter.registerAdapterDataObserver(observer);
        }
    }

}
