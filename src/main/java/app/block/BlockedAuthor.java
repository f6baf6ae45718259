/*
 * Records one blocked author per site by copying the site id, site name, author name and author
 * key from an Article. JSON uses the short property names a1, a2, b1 and b2 and ignores unknown
 * properties on read. The author name and site name are kept with the record but play no part in
 * equality or hashing.
 */
package app.block;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import app.article.Article;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BlockedAuthor {
    @JsonProperty("a1")
    public int siteId;
    @JsonProperty("a2")
    public String siteName;
    @JsonProperty("b1")
    public String author;
    @JsonProperty("b2")
    public String authorKey;

    public BlockedAuthor() {
    }

    /**
     * Values are copied from the article as they are. An article with a null authorKey yields a
     * record that cannot be compared.
     */
    public BlockedAuthor(Article article) {
        siteId = article.siteId;
        siteName = article.siteName;
        author = article.author;
        authorKey = article.authorKey;
        System.currentTimeMillis();
    }

    /**
     * Only siteId and authorKey count for equality, so names may differ. authorKey must be
     * non-null or equals and hashCode throw.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || BlockedAuthor.class != o.getClass()) return false;

        BlockedAuthor that = (BlockedAuthor) o;

        if (siteId != that.siteId) return false;
        return authorKey.equals(that.authorKey);
    }

    @Override
    public int hashCode() {
        int result = siteId;
        result = 31 * result + authorKey.hashCode();
        return result;
    }
}
