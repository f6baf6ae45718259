/*
 * Holds every registered Site in insertion order and rejects a second Site with an id already in
 * use. Both lookups skip disabled sites.
 */
package app.sites;

import java.util.ArrayList;
import java.util.List;

public class SiteList {

    public List<Site> sites = new ArrayList<>();

    public void addSite(Site site) {
        // contains goes through Site.equals, so the duplicate check compares ids only.
        if (sites.contains(site)) {
            throw new IllegalArgumentException("Duplicated site ID : " + site.id);
        }
        sites.add(site);
    }

    public Site findById(int id) {
        for (Site site: sites) {
            // A disabled site with a matching id is passed over, giving null.
            if (site.id == id && site.enabled) {
                return site;
            }
        }
        return null;
    }

    public List<Site> enabledSites() {
        List<Site> list = new ArrayList<>();
        for (Site site : sites) {
            if (site.enabled) {
                list.add(site);
            }
        }
        return list;
    }

}
