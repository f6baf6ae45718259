/*
 * Waits on layout changes of a fragment container until it has a parent, then hands the view
 * holder to the FragmentStateAdapter as attached.
 */
package app.pager;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

public class FragmentAttachListener implements View.OnLayoutChangeListener {
    public final FragmentViewHolder holder;
    public final FrameLayout layout;
    public final FragmentStateAdapter adapter;

public FragmentAttachListener(FragmentStateAdapter adapter, FrameLayout layout, FragmentViewHolder holder) {
    this.adapter = adapter;
    this.layout = layout;
    this.holder = holder;
}

/**
 * 컨테이너가 부모에 붙으면 리스너를 떼고 프래그먼트를 뷰 홀더에 배치한다.
 */
@Override
public void onLayoutChange(View view, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
    // Layout passes before the container is attached do nothing; removing the listener first keeps
    // later layouts from attaching again.
    if (layout.getParent() != null) {
        layout.removeOnLayoutChangeListener(this);
        adapter.onViewAttachedToWindow(holder);
    }
}
}
