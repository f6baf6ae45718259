/*
 * Holds a saved image's content URI and display file name, and carries both across Android Parcels
 * so they can be passed between components. The filename string is written first and the URI
 * string second, and the private Parcel constructor reads them back in that same order.
 */
package app.image;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class LocalImageFile implements Parcelable {

    public String filename;
    public Uri uri;

    public LocalImageFile(Uri uri, String filename) {
        this.uri = uri;
        this.filename = filename;
    }

    @Override
    public String toString() {
        return "LocalImageFile{" +
                "uri=" + uri +
                ", filename='" + filename + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filename);
        dest.writeString(uri.toString());
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; changing one side requires
     * changing the other.
     */
    private LocalImageFile(Parcel in) {
        filename = in.readString();
        uri = Uri.parse(in.readString());
    }

    public static final Creator<LocalImageFile> CREATOR = new Creator<LocalImageFile>() {
        @Override
        public LocalImageFile createFromParcel(Parcel in) {
            return new LocalImageFile(in);
        }

        @Override
        public LocalImageFile[] newArray(int size) {
            return new LocalImageFile[size];
        }
    };
}
