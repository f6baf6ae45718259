/*
 * One stored entry of the user's site ordering, read and written by Jackson with the short keys
 * "a", "b" and "c" for site id, order and enabled flag. Sorting uses order first and site id
 * second, while equality and hashing use the site id alone.
 */
package app.sites;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Extra keys in stored JSON are skipped rather than failing the whole read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SiteOrder implements Comparable {
    @JsonProperty("a")
    public int siteId;

    @JsonProperty("b")
    public int order;

    @JsonProperty("c")
    public boolean enabled;

    public SiteOrder() {
        // Entries built here default to order 999, so they sort after any entry with a lower
        // order.
        order = 999;
        enabled = true;
    }

    public int compareTo(Object o) {
        SiteOrder other = (SiteOrder) o;

        // (order 2, id 5) sorts before (order 3, id 1); with equal orders, the lower id comes
        // first.
        if (this.order != other.order) {
            return this.order - other.order;
        } else {
            return this.siteId - other.siteId;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj == null || getClass() != obj.getClass()) return false;
        SiteOrder other = (SiteOrder) obj;

        return siteId == other.siteId;
    }

    @Override
    public int hashCode() {
        return siteId;
    }
}
