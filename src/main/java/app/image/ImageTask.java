/*
 * Runs one of two image jobs on a background Callable, chosen by kind. Kind 0 downloads an image
 * and returns a LocalImageFile: on Android Q and later it inserts a pending MediaStore row,
 * streams the download into it and then clears the pending flag; on older versions it writes a
 * file into a pictures directory and asks the media scanner to index it. Kind 1 returns a text
 * summary of a local image's pixel size and byte size.
 */
package app.image;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.gmail.ecogeo.coinlurker.R;
import com.gmail.ecogeo.library.lurker.LocalImageViewerActivity;
import com.gmail.ecogeo.library.support.FileDownloader;

import storage.FileUtils;
import util.FileSizeUtils;
import util.MediaScanCallback;
import util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

public final class ImageTask implements Callable {

	/**
	 * 0 selects the download branch; any other value falls to the summary branch, and the
	 * constructors only ever set 0 or 1.
	 */
	public final int kind;
	/**
	 * Holds an ImageDownloader for kind 0 or a LocalImageViewerActivity for kind 1; call casts
	 * according to kind.
	 */
	public final Object source;
	/**
	 * Holds an ImageSource for kind 0 or a LocalImageFile for kind 1.
	 */
	public final Object target;

	@Override
	public final Object call() throws IOException {
		switch (this.kind) {
			case 0: {
				final ImageDownloader imageDownloader = (ImageDownloader) this.source;
				final ImageSource imageSource = (ImageSource) this.target;
				final LocalImageFile localImageFile;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					final ImageNameGenerator imageNameGenerator = imageDownloader.nameGenerator;
					String filename = imageNameGenerator.createFileName(imageNameGenerator.context.getString(R.string.eco_image_filename_prefix), imageSource.url);
						/* Save the image using MediaStore */
					final String relativeLocation = Environment.DIRECTORY_PICTURES + "/" + imageNameGenerator.context.getString(R.string.eco_pictures_subdirectory);
					final ContentValues contentValues = new ContentValues();

					contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
					contentValues.put(MediaStore.Images.Media.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(StringUtils.getExtension(filename)));
					contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativeLocation);
					// A pending entry stays hidden from other apps until IS_PENDING is set back to
					// 0 after the write.
					contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);
					final ContentResolver contentResolver = imageNameGenerator.context.getContentResolver();
					final Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
					if (uri != null) {
						try {
							// Mode "w" opens the new row's content for writing; the descriptor is
							// closed when this block exits.
							try (final ParcelFileDescriptor pfd = contentResolver.openFileDescriptor(uri, "w", null)) {
								final FileOutputStream outputStream = new FileOutputStream(pfd.getFileDescriptor());
								FileDownloader.downloadFile(imageSource.url, imageSource.pageUrl, outputStream);
							}
						} catch (Exception ex) {
							// On any failure the half-written row is deleted before the exception
							// is rethrown, so no empty pending entry is left behind.
							contentResolver.delete(uri, null, null);
							throw ex;
						}
						contentValues.clear();
						// Values are cleared first so the update changes only the pending flag.
						contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
						contentResolver.update(uri, contentValues, null, null);
						localImageFile = new LocalImageFile(uri, filename);
					} else {
						// A null URI from insert means no row was created, and the download is
						// never started.
						throw new RuntimeException("Failed to create new MediaStore record.");
					}
				} else {
					final ImageNameGenerator imageNameGenerator = imageDownloader.nameGenerator;
					String filename = imageNameGenerator.createFileName(imageNameGenerator.context.getString(R.string.eco_image_filename_prefix), imageSource.url);
					final File directory = FileUtils.getDirectory(imageNameGenerator.context, FileUtils.DIRECTORY_PICTURES);

					final File file = new File(directory, filename);
					FileDownloader.downloadFile(imageSource.url, imageSource.pageUrl, new FileOutputStream(file));
					final Uri uri = FileUtils.getUriForFile(imageNameGenerator.context, file);
						/* Media Scanner Update (sys.) single file scanFile */

					final String[] filepath = {file.getAbsolutePath()};
					// Scanning the one new path makes it appear in media queries; results go to
					// the shared MediaScanCallback listener.
					MediaScannerConnection.scanFile(imageNameGenerator.context.getApplicationContext(), filepath, null, MediaScanCallback.LISTENER);
					localImageFile = new LocalImageFile(uri, file.getName());
				}
				return localImageFile;
			}
			default: {
				LocalImageViewerActivity activity = (LocalImageViewerActivity) this.source;
				LocalImageFile localImageFile = (LocalImageFile) this.target;

				// Stays empty if the dimensions cannot be read, so the result can be just the size
				// part, or empty if both steps fail.
				String text = "";
				InputStream input = null;
				try {
					final Uri uri = localImageFile.uri;
					input = activity.getContentResolver().openInputStream(uri);
					final BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
					onlyBoundsOptions.inJustDecodeBounds = true; //Decode bitmap with inJustDecodeBounds=true to check dimensions
					// Only the image header is decoded, filling outWidth and outHeight without
					// allocating pixels; on a decode error BitmapFactory sets both to -1.
					BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
					onlyBoundsOptions.inJustDecodeBounds = false;
					if (input != null)
						try {
							input.close();
						} catch (Exception ex) {
						}
					// A 1920 by 1080 image gives "1920x1080", before the size is appended.
					text = onlyBoundsOptions.outWidth + "x" + onlyBoundsOptions.outHeight;
				} catch (Exception ex) {
					Log.e("LURKER", "이미지 해상도 분석 실패", ex);
				}
				try {
					// Size is read in its own try, so a failure here is only logged and the
					// dimensions are still returned.
					long fileSize = FileSizeUtils.getFileSize(activity, localImageFile.uri);
					// Appends the size in short form as formatted for the activity's locale,
					// giving for example "1920x1080 (" followed by that size and ")".
					text += " (" + Formatter.formatShortFileSize(activity, fileSize) + ")";
				} catch (Exception ex) {
					Log.e("LURKER", "이미지 파일사이즈 분석 실패", ex);
				}


				return text;
			}
		}
	}

	public ImageTask(LocalImageViewerActivity source, LocalImageFile target) {
		super();
		kind = 1;
		this.source = source;
		this.target = target;
	}
	public ImageTask(ImageDownloader source, ImageSource target) {
		super();
		kind = 0;
		this.source = source;
		this.target = target;
	}
}
