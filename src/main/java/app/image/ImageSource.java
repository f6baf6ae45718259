/*
 * Parcelable pair of image URL and page URL, so an image reference can be put into Intents and
 * Bundles.
 */
package app.image;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image on a web page: its URL, and the URL of the page it came from. The page URL is sent as
 * the Referer when the image is fetched, and is the base URL when the image is shown.
 */
public class ImageSource implements Parcelable {

    public String url;
    public String pageUrl;

    public ImageSource(String imageUrl, String pageUrl) {
        this.url = imageUrl;
        this.pageUrl = pageUrl;
    }

    private ImageSource(Parcel in) {
        // Fields are read in the same order writeToParcel writes them; changing one order without
        // the other would swap the two URLs.
        url = in.readString();
        pageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(pageUrl);
    }

    public static final Creator<ImageSource> CREATOR = new Creator<ImageSource>() {
        @Override
        public ImageSource createFromParcel(Parcel in) {
            return new ImageSource(in);
        }

        @Override
        public ImageSource[] newArray(int size) {
            return new ImageSource[size];
        }
    };
}
