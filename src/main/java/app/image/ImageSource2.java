package app.image;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image on a web page: its URL, and the URL of the page it came from. The page URL is sent as
 * the Referer when the image is fetched, and is the base URL when the image is shown.
 */
public class ImageSource2 implements Parcelable {

    public String url;
    public String cookie;

    public ImageSource2(String imageUrl, String pageUrl) {
        this.url = imageUrl;
        this.cookie = pageUrl;
    }

    private ImageSource2(Parcel in) {
        url = in.readString();
        cookie = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(cookie);
    }

    public static final Creator<ImageSource2> CREATOR = new Creator<ImageSource2>() {
        @Override
        public ImageSource2 createFromParcel(Parcel in) {
            return new ImageSource2(in);
        }

        @Override
        public ImageSource2[] newArray(int size) {
            return new ImageSource2[size];
        }
    };
}
