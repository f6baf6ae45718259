/*
 * Each constant carries a display label. Values are stored by name(), so renaming a constant loses
 * saved choices.
 */
package prefs;

/**
 * The edge a sub screen is swiped back from, stored by name().
 */
public enum SwipeBackDirection {
    FROM_LEFT("왼쪽에서"),
    FROM_RIGHT("오른쪽에서"),
    HORIZONTAL("양쪽에서"),
    NONE("사용 안 함");

    public final String description;

    SwipeBackDirection(String description) {
        this.description = description;
    }
}
