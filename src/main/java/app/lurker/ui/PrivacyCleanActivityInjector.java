/*
 * Lets a screen's base inject a PrivacyCleanActivity through the component cast to this type.
 */
package app.lurker.ui;

import com.gmail.ecogeo.library.lurker.PrivacyCleanActivity;

/**
 * Injects the dependencies of a {@link PrivacyCleanActivity}.
 */
public interface PrivacyCleanActivityInjector {
    void inject(PrivacyCleanActivity instance);
}
