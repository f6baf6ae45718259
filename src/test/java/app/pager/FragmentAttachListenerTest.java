/*
 * Checks that FragmentAttachListener, added as a layout-change listener on a ViewPager2 holder's
 * container, places the adapter's fragment view in that container once the container has a parent
 * and is laid out. The adapter always returns the one Page instance, so the test can inspect its
 * view afterwards.
 */
package app.pager;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.view.*;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.*;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentAttachListenerTest {
    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            // A plain view is enough, since the test only checks that it ends up as the
            // container's child.
            return new TextView(inflater.getContext());
        }
    }

    @Test
    public void placesTheFragmentOnceTheContainerHasAParent() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        FragmentStateAdapter adapter = new FragmentStateAdapter(activity) {
            public Fragment createFragment(int position) {
                return page;
            }

            public int getItemCount() {
                return 1;
            }
        };
        // The adapter is set on a ViewPager2 so that it is attached to one before its holders are
        // created and bound.
        new ViewPager2(activity).setAdapter(adapter);
        FrameLayout parent = new FrameLayout(activity);
        FragmentViewHolder holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, 0);
        FrameLayout container = (FrameLayout) holder.itemView;
        // The listener is added before the container has a parent, so the layout two lines below
        // is what triggers it.
        container.addOnLayoutChangeListener(new FragmentAttachListener(adapter, container, holder));
        parent.addView(container);
        container.layout(0, 0, 100, 100);
        assertNotNull(page.getView());
        assertSame(page.getView(), container.getChildAt(0));
    }
}
