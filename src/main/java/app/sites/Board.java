package app.sites;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Identity is id alone. Two boards with the same id are equal even if name, position or code
 * differ.
 */
public class Board implements Parcelable {

    public int id;
    public String name;
    public int position;
    public String code;

    public String icon;
    public String summary;

    public Board(int id, String name, int position, String code) {
        this.id = id;
        this.name = name;
        this.position = position;
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Board other = (Board) obj;
        return id == other.id;
    }
     @Override
    public int hashCode() {
        return id;
    }

    // Parcelable
    public Board(Parcel in) {
        id = in.readInt();
        name = in.readString();
        position = in.readInt();
        code = in.readString();
        icon = in.readString();
        summary = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(position);
        dest.writeString(code);
        // icon and summary are not set by the main constructor, so they travel as null until
        // assigned.
        dest.writeString(icon);
        dest.writeString(summary);
    }

    public static final Creator<Board> CREATOR = new Creator<Board>() {
        @Override
        public Board createFromParcel(Parcel in) {
            return new Board(in);
        }

        @Override
        public Board[] newArray(int size) {
            return new Board[size];
        }
    };
    // Parcelable
}
