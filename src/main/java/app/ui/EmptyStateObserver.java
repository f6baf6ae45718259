/*
 * Recycler adapter observer that swaps between an empty-state view and the list container. Data
 * changes, inserts and removals all re-check the adapter's item count and set both visibilities
 * from it.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import util.VisibilityHelper;

/**
 * 리사이클러뷰 empty용 옵저버
 */
public class EmptyStateObserver extends RecyclerView.AdapterDataObserver {

    public final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;
    public final View emptyView;
    public final ViewGroup container;

    public EmptyStateObserver(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
                              View emptyView, ViewGroup container) {
        this.adapter = adapter;
        this.emptyView = emptyView;
        this.container = container;
    }

    @Override
    public void onChanged() {
        updateEmptyState();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        updateEmptyState();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        updateEmptyState();
    }

    public final void updateEmptyState() {
        // With zero items the empty view is shown and the container hidden; any other count does
        // the reverse.
        boolean isEmpty = adapter.getItemCount() == 0;
        VisibilityHelper.setVisible(emptyView, isEmpty);
        VisibilityHelper.setVisible(container, !isEmpty);
    }

}
