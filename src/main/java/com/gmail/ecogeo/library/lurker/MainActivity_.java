/*
 * Runs the main screen: on create it checks the terms-of-use flag and, if it is not set, opens the
 * agreement screen and finishes. It then subscribes ActionDispatcher to setting events for the
 * activity's lifecycle. populateMenu adds link items in group 2 and site items in group 1 to the
 * navigation drawer, and onNavigationItemSelected uses those group ids to tell a site tab from a
 * link page. Bookmark and history items are told apart by their menu resource ids.
 */
package com.gmail.ecogeo.library.lurker;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import android.view.SubMenu;

import androidx.core.content.ContextCompat;

import com.gmail.ecogeo.coinlurker.R;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import app.dispatch.ActionDispatcher;
import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import event.EventChannel;

import io.reactivex.rxjava3.subjects.Subject;

import app.util.CollectionUtils;

import app.browser.SettingEvent;

import app.sites.WebLink;
import app.sites.WebLinkList;
import app.sites.Site;

import app.lurker.ui.HiltMainActivity;

public class MainActivity_ extends HiltMainActivity {

    @Inject
    public WebLinkList linkCatalog;

    // ----------------- SettingEvent 이벤트 처리용 -------------------- //
    @Inject
    public EventChannel<SettingEvent> settingEvents;
    public static final int DEFAULT_VALUE = 0;
    // -------------------------------------------------------------- //

    @Override
    public void onCreate(Bundle state) {
        // The theme is set before super.onCreate so the window and any later layout are built with
        // it.
        setTheme(R.style.EcoAppDefaultTheme);
        super.onCreate(state);

        // Reads the terms flag with false as default, so a fresh install always goes to the
        // agreement screen first.
        boolean termAccepted = appPreferences.preferences.getBoolean(appPreferences.context.getString(
                R.string.pref_key_terms_of_use_accepted), false);

        if (!termAccepted) {
            startActivity(new Intent(this, AppUseContractActivity.class));
            // finish and return come before setContentView, so an activity without accepted terms
            // sets up no views and no subscriptions.
            finish();
            return;
        }

        setContentView(R.layout.eco_activity_navigation_draw);

        EventChannel<SettingEvent> bus = settingEvents;
        ActionDispatcher dispatcher = new ActionDispatcher(this);
        Subject<SettingEvent> subject = bus.subject;
        AutoDisposeConverter<SettingEvent> scope = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
        // Fails at once if the channel has no subject, rather than inside the subscribe chain.
        Objects.requireNonNull(subject);
        // Disposed through the lifecycle scope, so setting events reach the dispatcher only while
        // this activity is alive.
        scope.apply(subject).subscribe(dispatcher);
    }

    @Override
    public void populateMenu() {
        List<WebLink> links = linkCatalog.items;
        // An empty link list adds no links submenu at all.
        if (!links.isEmpty()) {
            SubMenu linkMenu = navigationView.getMenu().addSubMenu(R.string.menu_group_links);
            int i = 1;
            MenuItem menuItem;
            for (WebLink link : links) {
                // Group 2 marks link items for onNavigationItemSelected; the item id is the link
                // id, and the order starts at 1 and follows list order.
                menuItem = linkMenu.add(2, link.id, i, link.name);
                // link.iconResId is used as the icon drawable resource. Only link icons are tinted;
                // site icons keep their own colours.
                menuItem.setIcon(link.iconResId);
                menuItem.getIcon().setTint(ContextCompat.getColor(this, R.color.eco_theme_navi_menu_icon));
                i++;
            }
        }

        if (!CollectionUtils.isEmpty(tabSites)) {
            SubMenu siteMenu = navigationView.getMenu().addSubMenu(R.string.menu_group_sites);
            int i = 1;
            MenuItem menuItem;
            for (Site site : tabSites) {
                // Group 1 marks site items; the item id is the site id that
                // onNavigationItemSelected matches to a tab index.
                menuItem = siteMenu.add(1, site.id, i, site.toLabel());
                menuItem.setIcon(site.iconResId);
                // Site items are checkable but start unchecked.
                menuItem.setCheckable(true).setChecked(false);
                i++;
            }
        }
        navigationView.invalidate();
    }

    /**
     * A site item selects its tab, a link item opens the link's page, and the bookmark and history
     * items open their lists; the drawer then closes.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (item.getGroupId() == 1) {
            for (int i = 0; i < tabSites.size(); i++) {
                // Compares each tab's site id with the item id; with duplicate ids the last
                // matching tab is selected.
                if (tabSites.get(i).id == item.getItemId()) {
                    viewPager.setCurrentItem(i);
                }
            }
        } else if (item.getGroupId() == 2) {
            for (WebLink link : linkCatalog.items) {
                // Every link whose id matches starts its own LinkViewActivity with that link as
                // EXTRA_LINK.
                if (link.id == item.getItemId()) {
                    startActivity(new Intent(this, LinkViewActivity.class).putExtra("EXTRA_LINK", link));
                }
            }
        } else if (item.getItemId() == R.id.action_bookmark_list) {
            startActivity(new Intent(this, BookmarkListActivity.class));
        } else if (item.getItemId() == R.id.action_history_list) {
            startActivity(new Intent(this, HistoryActivity.class));
        }
        openDrawerLater();
        // Returns true for every item, so NavigationView marks the picked item as selected.
        return true;
    }

    @Override
    public int getMenuResId() {

        return R.menu.menu_navigation;
    }
}
