/*
 * Describes one readable site: a numeric id, display names, an icon resource, the SiteReader class
 * that reads it, an enabled flag and an optional page script. Ordering, equality and hashing all
 * use id alone, so two Sites with the same id count as the same even when other fields differ. It
 * crosses Android component boundaries as a Parcelable, writing and reading its fields in one
 * fixed order.
 */
package app.sites;

import android.os.Parcel;
import android.os.Parcelable;

public class Site implements Parcelable, Comparable {

    public int id;
    public String name;
    public String siteName;
    public String title;
    public int iconResId;

    public Class<? extends SiteReader> readerClass;
    
    public boolean enabled;
    public String pageScript;

    public Site(int siteId, String name, String siteName, String title, int iconResId, Class<? extends SiteReader> readerClass) {
        this.id = siteId;
        this.name = name;
        this.siteName = siteName;
        this.title = title;
        this.iconResId = iconResId;
        this.readerClass = readerClass;
        // New sites start enabled, and pageScript stays null.
        enabled = true;
    }

    public String toLabel() {
        StringBuilder sb = new StringBuilder();
        // For siteName "A" and title "B" this returns "[A] B".
        sb.append("[").append(siteName).append("] ").append(title);
        return sb.toString();
    }

    @Override
    public int compareTo(Object o) {
        Site other = (Site) o;
        // Sorts by ascending id; an argument that is not a Site throws ClassCastException.
        return id - other.id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The exact class check means an instance of a subclass never equals a plain Site.
        if (obj == null || getClass() != obj.getClass()) return false;
        Site other = (Site) obj;
        return id == other.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    // Parcelable
    public Site(Parcel in) {
        // The reads must follow writeToParcel's order field for field, or values land in the wrong
        // fields.
        id = in.readInt();
        name = in.readString();
        siteName = in.readString();
        title = in.readString();
        iconResId = in.readInt();
        // The cast is unchecked and relies on writeToParcel having written a SiteReader subclass.
        readerClass = (Class<? extends SiteReader>) in.readSerializable();
        // enabled is written as 1 or 0, and any nonzero value reads back as true.
        enabled = in.readInt() != 0;
        pageScript = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(siteName);
        dest.writeString(title);
        dest.writeInt(iconResId);
        dest.writeSerializable(readerClass);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeString(pageScript);
    }

    public static final Creator<Site> CREATOR = new Creator<Site>() {
        @Override
        public Site createFromParcel(Parcel in) {
            return new Site(in);
        }
        @Override
        public Site[] newArray(int size) {
            return new Site[size];
        }
    };
    // Parcelable
}
