package app.lurker.ui;

/**
 * The app component's module; it holds no state, and the constructor argument is ignored.
 */
public final class AppModule {
    /**
     * The argument is ignored, and instances carry no state at all.
     */
    public AppModule(int i) {
    }
}
