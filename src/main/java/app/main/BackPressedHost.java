/*
 * Contract for a lifecycle owner that also exposes its back-press dispatcher.
 */
package app.main;

import androidx.activity.OnBackPressedDispatcher;

import androidx.lifecycle.LifecycleOwner;

public interface BackPressedHost extends LifecycleOwner {
  OnBackPressedDispatcher getOnBackPressedDispatcher();
}
