/*
 * Checked, so callers must catch or declare it; it carries only a message.
 */
package app.error;

/**
 * A page that gave no posts.
 */
public class ArticleParseException extends Exception {
    public ArticleParseException(String message) {
        super(message);
    }
}
