package app.block;

import app.article.Article;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import util.StringUtils2;

/**
 * Unknown JSON fields are skipped, so stored entries with extra fields still load.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BlockedArticle {
    /**
     * Short property names are the stored keys; renaming them stops saved entries from being read.
     */
    @JsonProperty("a")
    public int siteId;
    @JsonProperty("b")
    public String blockKey;

    public BlockedArticle() {
    }

    public BlockedArticle(Article article) {
        siteId = article.siteId;
        blockKey = buildKey(article);
    }

    /**
     * The author id is used when present, otherwise title and author joined by "_". Filtering
     * rebuilds this key from each article to compare.
     */
    public final String buildKey(Article article) {
        if (StringUtils2.isEmpty(article.articleId)) {
            return article.title + "_" + article.author;
        } else {
            return article.articleId;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || BlockedArticle.class != o.getClass()) return false;

        BlockedArticle that = (BlockedArticle) o;

        if (siteId != that.siteId) return false;
        return blockKey.equals(that.blockKey);
    }

    @Override
    public int hashCode() {
        int result = siteId;
        result = 31 * result + blockKey.hashCode();
        return result;
    }
}
