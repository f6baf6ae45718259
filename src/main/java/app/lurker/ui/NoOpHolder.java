package app.lurker.ui;

/**
 * A class without state; the constructor argument is ignored.
 */
public final class NoOpHolder {
    /**
     * The argument is ignored, and instances carry no state at all.
     */
    public NoOpHolder(int i) {
    }
}
