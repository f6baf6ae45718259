package app.base;

import androidx.preference.Preference;

import app.core.ImageFileHandler;
import app.image.LocalImageFile;
import app.util.OnSelectedListener;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * {@link Preference.OnPreferenceChangeListener}와 {@link Consumer}로
 * 입력받은 객체를 {@link OnSelectedListener}, {@link ImageFileHandler} 객체로 전달한다
 */
final public class PreferenceChangeRelay implements Preference.OnPreferenceChangeListener, Consumer {
  final public int kind;
  final public Object target;

  public PreferenceChangeRelay(final ImageFileHandler target, final int kind) {
    this.kind = kind;

    // Every kind takes the default branch, so kind is only stored.
    switch (kind) {
      default:
        this.target = target;
        return;
    }
  }

  public PreferenceChangeRelay(final OnSelectedListener target, final int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Hands the preference's new value on, and lets it be stored.
   */
  @Override
  public boolean onPreferenceChange(Preference preference, Object newValue) {
    ((OnSelectedListener) target).onSelected(newValue);
    return true;
  }

  @Override
  public void accept(Object object) {
    switch (kind) {
      default:
        // The object must be a LocalImageFile, or a ClassCastException is thrown.
        ((ImageFileHandler) target).handle((LocalImageFile) object);
        return;
    }
  }
}
