package app.lurker.ui;

/**
 * The activity component's module; it holds nothing.
 */
public final class ActivityModule {
}
