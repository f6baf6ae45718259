/*
 * Fragment lifecycle callbacks bound to one FragmentStateAdapter, one fragment and the FrameLayout
 * container holding it, all fixed at construction.
 */
package app.pager;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class LayoutFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    public final FrameLayout layout;
    public final Fragment fragment;
    public final FragmentStateAdapter adapter;

public LayoutFragmentCallbacks(FragmentStateAdapter adapter, Fragment fragment, FrameLayout layout) {
    this.adapter = adapter;
    this.fragment = fragment;
    this.layout = layout;
}
}
