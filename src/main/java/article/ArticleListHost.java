package article;

/**
 * The screen a saved article list's adapter belongs to.
 */
public interface ArticleListHost {
}
