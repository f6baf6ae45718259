/*
 * Holds a page number and the previous page's last-post token, both final. toString prints both
 * fields.
 */
package paging;

/**
 * A page to read: its number, counted from the reader's first page, and the last post of the page
 * before it.
 */
public class PageRequest<T> {
    public final int page;
    public final T token;

    public PageRequest(int page, T token) {
        this.page = page;
        this.token = token;
    }

    @Override
    public String toString() {
        return "PageRequest{page=" + page + ", token=" + token + '}';
    }
}
