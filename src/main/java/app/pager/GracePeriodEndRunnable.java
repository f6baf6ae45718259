/*
 * Ends a FragmentStateAdapter's grace period and then collects its fragments, both through
 * FragmentStateAdapterAccess, a helper in the adapter's own package.
 */
package app.pager;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentStateAdapterAccess;

public class GracePeriodEndRunnable implements Runnable {
    public final FragmentStateAdapter adapter;

public GracePeriodEndRunnable(FragmentStateAdapter adapter) {
    this.adapter = adapter;
}

@Override
public void run() {
    // The flag is cleared before gcFragments so that this pass runs outside the grace period.
    FragmentStateAdapterAccess.setInGracePeriod(adapter, false);
    FragmentStateAdapterAccess.gcFragments(adapter);
}
}
