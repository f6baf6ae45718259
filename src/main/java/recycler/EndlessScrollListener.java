/*
 * Triggers page requests near the end of a list scrolled downward.
 */
package recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled down to its last items. currentPage is the
 * last page read, which the owner records when a page comes in; loading stays true from a request
 * until the owner clears it, so a page is asked for once.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /** How close to the end, in items, the next page is asked for. */
    public static final int VISIBLE_THRESHOLD = 3;

    public final LinearLayoutManager layoutManager;
    public int currentPage;
    public boolean loading;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (loading || dy <= 0) {
            return;
        }
        int itemCount = layoutManager.getItemCount();
        // Example: with 20 items and the last visible at 17, 17 + 3 = 20 is at least 20, so the
        // next page is requested; at position 16 nothing happens. An empty list never triggers.
        if (itemCount > 0 && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= itemCount) {
            loading = true;
            // currentPage is not advanced here. The owner must update it when the page arrives, or
            // the same number is asked for again.
            onLoadMore(currentPage + 1);
        }
    }

    public abstract void onLoadMore(int page);
}
