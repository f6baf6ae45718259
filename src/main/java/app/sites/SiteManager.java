package app.sites;

import android.util.Log;

import app.browser.AppPreferences;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.gmail.ecogeo.coinlurker.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.StringUtils2;

public class SiteManager {

    public final SiteList sites;
    public final AppPreferences prefs;
    public final ObjectMapper mapper;

    public SiteManager(ObjectMapper mapper, SiteList sites, AppPreferences prefs) {
        this.mapper = mapper;
        this.sites = sites;
        this.prefs = prefs;
    }

    public Site findSite(int siteId) {
        return sites.findById(siteId);
    }

    /**
     * The default order has one entry per enabled site, in list order, each with order 999 and
     * enabled.
     */
    public final List<SiteOrder> defaultOrders() {
        List<Site> list = sites.enabledSites();
        List<SiteOrder> items = new ArrayList<>();
        for (Site s : list) {
            SiteOrder item = new SiteOrder();
            item.siteId = s.id;
            items.add(item);
        }
        return items;
    }

    /**
     * With no saved value, an empty value or an empty saved list, the defaults are returned
     * instead.
     */
    public List<SiteOrder> loadItems() {
        String prefKey = prefs.getKey(R.string.pref_key_sites);
        String json = prefs.getString(prefKey, null);
        List<SiteOrder> orderList;
        try {
            if (StringUtils2.isEmpty(json)) {
                orderList = new ArrayList<>();
            } else {
                TypeReference<ArrayList<SiteOrder>> typeRef = new SiteOrderListType(this);
                orderList = mapper.readValue(json, typeRef);
                // Sorted by order, then by siteId.
                Collections.sort(orderList);
            }
        } catch (IOException e) {
            // Unreadable JSON returns the defaults and leaves the stored value as it is.
            return defaultOrders();
        }
        if (orderList.isEmpty()) {
            return defaultOrders();
        }

        List<SiteOrder> ordered = new ArrayList<>();
        List<Site> list = sites.enabledSites();

        boolean changed = false;
        for (SiteOrder item: orderList) {
            // Entries whose site is unknown or disabled are dropped.
            boolean found = sites.findById(item.siteId) != null;
            if (found) {
                ordered.add(item);
            }
        }
        if (orderList.size() != ordered.size()) {
            changed = true;
        }
        // Enabled sites missing from the order are appended at the end, matched by siteId. For
        // example, saved [2,5] with enabled 2, 5 and 7 becomes [2,5,7].
        if (list.size() > ordered.size()) {
            // added new site
            for (Site s : list) {
                SiteOrder siteOrder = new SiteOrder();
                siteOrder.siteId = s.id;
                if (!ordered.contains(siteOrder)) {
                    ordered.add(siteOrder);
                }
            }
            changed = true;
        }

        // Stored only when entries were dropped or appended. A failed save is logged, and the
        // merged list is still returned.
        if (changed) {
            try {
                saveItems(ordered);
            } catch (IOException e) {
                Log.e("LURKER", e.getMessage(), e);
            }
        }
        return ordered;
    }

    public void saveItems(List<SiteOrder> items) throws IOException {
        String json = mapper.writeValueAsString(items);
        String prefKey = prefs.getKey(R.string.pref_key_sites);
        prefs.putString(prefKey, json);
    }
}
