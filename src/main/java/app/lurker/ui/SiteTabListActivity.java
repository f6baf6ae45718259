/*
 * Base activity that shows one ArticleListFragment per enabled site in a ViewPager2 with matching
 * tabs. setContentView builds tabSites from siteManager's saved order, then wires the pager
 * adapter, the tab mediator and, if the preference allows, tab icons. The adapter,
 * getCurrentFragment and the menu handlers all read tabSites afterwards. siteManager and
 * appPreferences must be set before setContentView runs, since it uses both. The options menu
 * opens settings, refreshes the visible fragment or switches between light and dark themes.
 */
package app.lurker.ui;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.HorizontalScrollView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.base.DrawerActivity;
import app.browser.AppPreferences;
import app.sites.Site;
import app.sites.SiteManager;
import app.sites.SiteOrder;
import app.dispatch.ActionDispatcher;
import app.ui.ViewUtils;

import com.gmail.ecogeo.coinlurker.R;
import com.gmail.ecogeo.library.lurker.ArticleListFragment;
import com.gmail.ecogeo.library.lurker.SettingsActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import prefs.Theme;

public abstract class SiteTabListActivity extends DrawerActivity {

    public static final int DEFAULT_PAGE_INDEX = 0;

    public ViewPager2 viewPager;

    public TabLayout tabLayout;
    public List<Site> tabSites;

    public SiteManager siteManager;
    public AppPreferences appPreferences;

    /**
     * {@link ViewPager2}にサイトごとのページを提供するアダプター。
     */
    public class TabPagerAdapter extends FragmentStateAdapter {

        public TabPagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override
        public Fragment createFragment(int position) {
            return ArticleListFragment.create(tabSites.get(position));
        }

        @Override
        public int getItemCount() {
            return tabSites.size();
        }

        @Override
        public long getItemId(int position) {
            // Site ids serve as page ids, and getCurrentFragment builds its fragment tag from
            // them.
            return tabSites.get(position).id;
        }

        @Override
        public boolean containsItem(long itemId) {
            // Lets FragmentStateAdapter keep a saved fragment only while its id still maps to a
            // site among the shown tabs.
            return tabSites.contains(siteManager.findSite((int) itemId));
        }
    }

    /**
     * Get the fragment for active tab.
     *
     * @return A fragment instance which active tab contents is placed.
     */
    public final ArticleListFragment getCurrentFragment() {
        FragmentManager fragments = getSupportFragmentManager();
        int position = viewPager.getCurrentItem();
        // FragmentStateAdapter tags each fragment with "f" followed by its item id, so a current
        // site with id 12 is found under "f12"; the result is null when that fragment has not been
        // created yet.
        return (ArticleListFragment) fragments.findFragmentByTag(
                "f" + (int) viewPager.getAdapter().getItemId(position));
    }

    /**
     * ViewPagerをセットアップする。
     */
    @Override
    public void setContentView(int resId) {
        // 初期化
        List<SiteOrder> siteOrders = siteManager.loadItems();
        tabSites = new ArrayList<>();
        // Only enabled orders whose site id still resolves to a Site become tabs, in saved order;
        // orders for sites 3 (enabled), 5 (disabled) and 7 (unknown) give one tab.
        for (SiteOrder order : siteOrders) {
            if (order.enabled) {
                Site site = siteManager.findSite(order.siteId);
                if (site != null) {
                    tabSites.add(site);
                }
            }
        }

        super.setContentView(resId);

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.eco_tabs);

        findViewById(R.id.fab_scroll_to_top).setOnClickListener(
                new ClickListener(this)
        );

        // tabsを初期化
        if (tabSites != null) {
            TabPagerAdapter adapter = new TabPagerAdapter(SiteTabListActivity.this);
            viewPager.setAdapter(adapter);
            // Keeps one page on each side of the visible page alive.
            viewPager.setOffscreenPageLimit(1);

            // Four or fewer tabs fill the width at fixed size; with five or more, the layout's own
            // mode and gravity stay.
            if (tabSites.size() <= 4) {
                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }

            // Attach the tabs to the pager.
            TabLayoutMediator mediator =
                    new TabLayoutMediator(tabLayout, viewPager, new ActionDispatcher(this));
            // The pager must already have its adapter, so setAdapter has to stay above this.
            mediator.attach();
            // Moves the tab indicator and the selected tab view to the pager's current page.
            tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0F, true, true);

            // Set tab icons if preference requires.
            if (appPreferences.preferences.getBoolean(
                    appPreferences.getKey(R.string.eco_pref_key_show_tab_icon), true)) {
                for (int i = 0; i < tabSites.size(); ++i) {
                    // Tabs match sites by index because the mediator creates one tab per adapter
                    // page, in tabSites order.
                    if (tabLayout.getTabAt(i) != null) {
                        TabLayout.Tab tab = tabLayout.getTabAt(i);
                        int iconResId = tabSites.get(i).iconResId;
                        HorizontalScrollView parent = tab.parent;
                        if (parent == null) {
                            throw new IllegalArgumentException("Tab not attached to a TabLayout");
                        }
                        tab.setIcon(AppCompatResources.getDrawable(parent.getContext(), iconResId));
                    }
                }
            }
        }
    }

    /**
     * このアクティビティ用のコンテントビューリソースを取得する。
     */
    @Override
    public int getContentLayout() {
        return R.layout.activity_site_tab_list;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_site_tab_list, menu);
        // Returns true so the inflated menu is shown whatever super returned.
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @SuppressWarnings("SuspiciousMethodCalls")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_refresh) {
            ArticleListFragment current = getCurrentFragment();
            // The refresh is skipped when the current page's fragment does not exist yet.
            if (current != null) {
                current.onRefresh();
            }
            return true;
        } else if (item.getItemId() == R.id.action_switch_theme) {
            // Any theme other than LIGHT switches to LIGHT, and the name is stored so
            // Theme.valueOf can read it back.
            Theme theme =
                    appPreferences.getPreferredTheme() == Theme.LIGHT
                            ? Theme.DARK : Theme.LIGHT;
            // Stores the new theme's name under the preferred theme key, then applies night mode
            // for it at once.
            appPreferences.putString(
                    appPreferences.getKey(R.string.eco_pref_key_preferred_theme), theme.name());
            ViewUtils.applyNightMode(theme);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
