package app.base;

import androidx.preference.Preference;

import app.core.ImageFileHandler;
import app.image.LocalImageFile;

/**
 * {@link Preference.d_2}와 {@link z8.b_2}로
 * 입력받은 객체를 {@link ImageFileHandler} 객체로 전달한다
 */
final public class PreferenceChangeRelay implements Preference.d_2, z8.b_2 {
  final public int kind;
  final public ImageFileHandler target;

  public PreferenceChangeRelay(final ImageFileHandler target, final int kind) {
    this.kind = kind;

    // Every kind takes the default branch, so kind is only stored.
    switch (kind) {
      default:
        this.target = target;
        return;
    }
  }

  @Override
  public void e(Object object) {
    switch (kind) {
      default:
        // The object must be a LocalImageFile, or a ClassCastException is thrown.
        target.handle((LocalImageFile) object);
        return;
    }
  }
}
