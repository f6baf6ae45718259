/*
 * A site link that can travel between screens as a Parcel. The four constructor fields describe
 * the link, while cookie and pageScript are extra state that is set later and carried along in the
 * parcel.
 */
package app.sites;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Identity is id alone. Two links with the same id are equal even if name, iconResId or url
 * differ.
 */
public class WebLink implements Parcelable {

    public int id;
    public String name;
    public int iconResId;
    public String url;

    public String cookie;
    public String pageScript;

    public WebLink(int id, String name, int iconResId, String url) {
        this.id = id;
        this.name = name;
        this.iconResId = iconResId;
        this.url = url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        WebLink other = (WebLink) obj;
        // hashCode also returns id, so equal links hash alike in sets and maps.
        return id == other.id;
    }
     @Override
    public int hashCode() {
        return id;
    }

    // Parcelable
    public WebLink(Parcel in) {
        // Fields are read in exactly the order that writeToParcel writes them; changing one order
        // without the other shifts every later field.
        id = in.readInt();
        name = in.readString();
        iconResId = in.readInt();
        url = in.readString();
        cookie = in.readString();
        pageScript = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(iconResId);
        dest.writeString(url);
        // cookie and pageScript are not set by the main constructor, so they travel as null until
        // assigned.
        dest.writeString(cookie);
        dest.writeString(pageScript);
    }

    /**
     * Android finds this field by name to rebuild links from a Parcel.
     */
    public static final Creator<WebLink> CREATOR = new Creator<WebLink>() {
        @Override
        public WebLink createFromParcel(Parcel in) {
            return new WebLink(in);
        }

        @Override
        public WebLink[] newArray(int size) {
            return new WebLink[size];
        }
    };
    // Parcelable
}
