/*
 * Lets a screen's base inject a SettingsActivity through the component cast to this type.
 */
package app.lurker.ui;

import com.gmail.ecogeo.library.lurker.SettingsActivity;

/**
 * Injects the dependencies of a {@link SettingsActivity}.
 */
public interface SettingsActivityInjector {
    void inject(SettingsActivity instance);
}
