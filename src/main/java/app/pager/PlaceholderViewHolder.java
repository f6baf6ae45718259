package app.pager;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 프래그먼트를 담는 {@link FrameLayout} 컨테이너용 뷰 홀더.
 */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    /**
     * The single view type used for container holders.
     */
    public static final int PLACEHOLDER_TYPE = 0;

/**
 * The container becomes the item view that fragments are placed into.
 */
public PlaceholderViewHolder(FrameLayout container) {
    super(container);
}
}
