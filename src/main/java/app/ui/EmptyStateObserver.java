package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import util.VisibilityHelper;

/**
 * 리사이클러뷰 empty용 옵저버
 */
public class EmptyStateObserver extends RecyclerView.g_2 {

    public final RecyclerView.e_2<? extends RecyclerView.b0_2> adapter;
    public final View emptyView;
    public final ViewGroup container;

    public EmptyStateObserver(RecyclerView.e_2<? extends RecyclerView.b0_2> adapter,
                              View emptyView, ViewGroup container) {
        this.adapter = adapter;
        this.emptyView = emptyView;
        this.container = container;
    }

    @Override
    public void a() {
        updateEmptyState();
    }

    @Override
    public void d(int positionStart, int itemCount) {
        updateEmptyState();
    }

    @Override
    public void f(int positionStart, int itemCount) {
        updateEmptyState();
    }

    public final void updateEmptyState() {
        boolean isEmpty = adapter.c() == 0;
        VisibilityHelper.setVisible(emptyView, isEmpty);
        VisibilityHelper.setVisible(container, !isEmpty);
    }

}
