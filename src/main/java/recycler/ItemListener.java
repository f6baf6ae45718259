/*
 * Callback that receives the item a user tapped in a list.
 */
package recycler;

/**
 * Hears a tap on a list's item.
 */
public interface ItemListener<T> {
    void onItemClick(T item);
}
