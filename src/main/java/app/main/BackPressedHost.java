package app.main;

import androidx.activity.OnBackPressedDispatcher;

import owner.ComponentOwner;

/**
 * Adds access to the back-press dispatcher to a ComponentOwner.
 */
public interface BackPressedHost extends ComponentOwner {
  OnBackPressedDispatcher getOnBackPressedDispatcher();
}
