/*
 * Resolves the app's two image folders, creating them on demand, and turns a file into a content
 * URI under the package's fileprovider authority.
 */
package storage;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.gmail.ecogeo.coinlurker.R;

import java.io.File;

/**
 * The app's image folders and their content URIs, served by the manifest's FileProvider
 * (res/xml/eco_file_paths.xml).
 */
public final class FileUtils {

    /** The private folder of images handed to other apps. */
    public static final int DIRECTORY_SHARE = 1;
    /** The app's folder under the public Pictures folder (below Android Q). */
    public static final int DIRECTORY_PICTURES = 2;

    private FileUtils() {
    }

    /**
     * The folder of the given kind, created when missing.
     */
    public static File getDirectory(Context context, int kind) {
        File directory;
        // Any kind other than DIRECTORY_SHARE, not only DIRECTORY_PICTURES, falls through to the
        // public Pictures folder.
        if (kind == DIRECTORY_SHARE) {
            directory = new File(context.getCacheDir(), "shared_images");
        } else {
            directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    context.getString(R.string.eco_pictures_subdirectory));
        }
        // mkdirs does nothing when the folder already exists, so repeated calls are cheap. Its
        // result is not checked.
        directory.mkdirs();
        return directory;
    }

    public static Uri getUriForFile(Context context, File file) {
        // The authority is the package name plus ".fileprovider" and must match the manifest's
        // provider. The file must lie under a path that the provider declares, or FileProvider
        // throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
