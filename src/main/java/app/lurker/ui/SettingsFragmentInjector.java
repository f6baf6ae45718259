/*
 * Declares the one inject method a component uses to supply SettingsFragment's dependencies.
 */
package app.lurker.ui;

import com.gmail.ecogeo.library.lurker.SettingsFragment;

public interface SettingsFragmentInjector {
  void inject(SettingsFragment settingsFragment);
}
