/*
 * Lets a list item be told the index it holds.
 */
package app.list;

/**
 * A list item that knows its place in the list.
 */
public interface Positionable {
    void setPosition(int position);
}
