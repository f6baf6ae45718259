/*
 * Lets a list helper write a display number into each item.
 */
package ui;

/**
 * A list item that shows its position number; RecyclerViewNativeAdHelper numbers them.
 */
public interface NumberedItem {
    void setNumber(int number);
}
