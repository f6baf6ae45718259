/*
 * Single-method callback that receives a LocalImageFile to act on.
 */
package app.core;

import app.image.LocalImageFile;

/**
 * Hears an image file.
 */
public interface ImageFileHandler {
    void handle(LocalImageFile file);
}
