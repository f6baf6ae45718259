// Stand-in: opens FragmentStateAdapter's package-private grace-period flag and fragment clean-up to
// app/pager's copy of the adapter's grace-period runnable.
package androidx.viewpager2.adapter;

public final class FragmentStateAdapterAccess {
    public static void setInGracePeriod(FragmentStateAdapter adapter, boolean inGracePeriod) {
        adapter.mIsInGracePeriod = inGracePeriod;
    }

    public static void gcFragments(FragmentStateAdapter adapter) {
        adapter.gcFragments();
    }
}
