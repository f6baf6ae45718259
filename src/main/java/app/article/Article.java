/*
 * Holds one board post's fields and identity, carried three ways: as a Parcelable between Android
 * components, as JSON under short keys for the article stores, and as Positionable for list
 * placement. Parcelling and JSON keep different field sets, so a round trip through either one
 * loses some fields. Equality and hashing go by site, then article id, or by title and author when
 * neither side has an id. This is what the stores use to find duplicates.
 */
package app.article;

import android.os.Parcel;
import android.os.Parcelable;

import app.list.Positionable;
import app.sites.Site;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Article implements Parcelable, Positionable {
    /**
     * JSON keys are short fixed strings; renaming one makes lists that are already stored read
     * back without that field.
     */
    @JsonProperty("a")
    public String url;
    @JsonProperty("b")
    public String title;
    /**
     * Ignored fields are not kept in JSON: commentCount, viewCount, position, read, extra and
     * likeCount come back null, zero or false after a store round trip.
     */
    @JsonIgnore
    public String commentCount;
    @JsonIgnore
    public String viewCount;
    @JsonProperty("c") public String author;
    @JsonProperty("d") public String date;
    @JsonProperty("ai") public String articleId;
    @JsonIgnore
    public int position;
    /**
     * Overwritten with the current time by ArticleStore.add each time the article is saved.
     */
    @JsonProperty("t") public long timestamp;
    @JsonProperty("s") public String siteName;
    @JsonProperty("si") public int siteId;
    @JsonIgnore
    public boolean read;
    @JsonIgnore
    public String extra;
    @JsonIgnore
    public String likeCount;
    @JsonProperty("c2")
    public String authorKey;
    /**
     * The board's newest page number, read with the first page and needed for the second (SLR).
     */
    @JsonIgnore
    public String pagingInfo;
    /**
     * Android rebuilds articles from a parcel through this creator, which calls the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Article> CREATOR = new Parcelable.Creator() {
        public Article createFromParcel(Parcel parcel) {
            return new Article(parcel);
        }

        public Article[] newArray(int size) {
            return new Article[size];
        }
    };

    public Article() { }

    @Override
    @JsonIgnore
    public void setPosition(int position) {
        this.position = position;
    }

/**
 * {@link Parcel}로부터 복원하는 생성자.
 */
    public Article(Parcel parcel) {
        // Reads in exactly the order writeToParcel writes; position, likeCount and pagingInfo are
        // not in the parcel and stay at their defaults.
        this.siteName = parcel.readString();
        this.siteId = parcel.readInt();
        this.articleId = parcel.readString();
        this.url = parcel.readString();
        this.title = parcel.readString();
        this.viewCount = parcel.readString();
        this.commentCount = parcel.readString();
        this.date = parcel.readString();
        this.author = parcel.readString();
        this.authorKey = parcel.readString();
        // A nonzero int means read, matching the 1 or 0 written by writeToParcel.
        this.read = parcel.readInt() != 0;
        this.extra = parcel.readString();
        this.timestamp = parcel.readLong();
    }

/**
 * 게시판의 게시글 초기화용 생성자
 */
public Article(Site site) {
    // Sets only the site's name and id, so equality at first rests on siteId with null id, title
    // and author.
    this.siteName = site.siteName;
    this.siteId = site.id;
}

/**
 * Returns 0 because the parcel holds no file descriptors.
 */
public int describeContents() {
    return 0;
}

/**
 * Write order must stay in step with the Parcel constructor; adding a field means adding it at the
 * same place in both.
 */
public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.siteName);
    dest.writeInt(this.siteId);
    dest.writeString(this.articleId);
    dest.writeString(this.url);
    dest.writeString(this.title);
    dest.writeString(this.viewCount);
    dest.writeString(this.commentCount);
    dest.writeString(this.date);
    dest.writeString(this.author);
    dest.writeString(this.authorKey);
    // A boolean is stored as an int, 1 for read and 0 for unread.
    dest.writeInt(this.read ? 1 : 0);
    dest.writeString(this.extra);
    dest.writeLong(this.timestamp);
}

@Override
public boolean equals(Object obj) {
    if (this == obj) return true;
    if ((obj != null) && (getClass() == obj.getClass())) {
        Article other = (Article) obj;
        // Articles from different sites never match; articleId decides when either side has one,
        // otherwise title and author must match.
        if (this.siteId != other.siteId) {
            return false;
        } else if ((this.articleId != null) || (other.articleId != null)) {
            return Objects.equals(this.articleId, other.articleId);
        } else {
            return Objects.equals(this.title, other.title) && Objects.equals(this.author, other.author);
        }
    }
    return false;
}

@Override
public int hashCode() {
    // Mirrors equals; for example siteId 3 with an articleId hash h gives 3 * 31 + h = 93 + h.
    int result = this.siteId;
    // An article with an id hashes on the id alone, because equals then compares only ids; equal
    // articles therefore always share a hash.
    if (null != this.articleId) {
        result = result * 31 + this.articleId.hashCode();
    } else {
        result = result * 31 + ((null != this.title) ? this.title.hashCode() : 0);
        result = result * 31 + ((null != this.author) ? this.author.hashCode() : 0);
    }
    return result;
}

@Override
public String toString() {
    // Prints only url, title, author and siteName, as used in the store's duplicate and trim log
    // lines.
    return "Article{" +
            "url='" + this.url + '\'' +
            ", title='" + this.title + '\'' +
            ", author='" + this.author + '\'' +
            ", siteName='" + this.siteName + '\'' +
            '}';
}
}
