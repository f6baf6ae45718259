/*
 * Downloads an image into the app's share directory under the fixed name "shared_image" plus the
 * URL's extension, so each run replaces the previous file with the same extension. It returns a
 * LocalImageFile wrapping the URI that FileUtils gives for that file.
 */
package app.image;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import com.gmail.ecogeo.library.support.FileDownloader;
import storage.FileUtils;
import util.StringUtils;

public final class SharedImageTask implements Callable {

	public final ImageDownloader downloader;
	public final ImageSource image;

	@Override
	public final Object call() throws IOException {
		final ImageNameGenerator imageNameGenerator = downloader.nameGenerator;

		String filename = StringUtils.getFileName(image.url);
		File directory = FileUtils.getDirectory(imageNameGenerator.context, FileUtils.DIRECTORY_SHARE);

		// mkdir creates only the last directory level and its result is not checked.
		if (!directory.exists())
			directory.mkdir();
		// A URL whose file name is "cat.png" gives "shared_image." followed by what
		// StringUtils.getExtension returns for "cat.png".
		final File file = new File(directory, "shared_image." + StringUtils.getExtension(filename));
		FileDownloader.downloadFile(image.url, image.pageUrl, new FileOutputStream(file));
		final Uri uri = FileUtils.getUriForFile(imageNameGenerator.context, file);
		return new LocalImageFile(uri, file.getName());
	}

	public SharedImageTask(ImageDownloader downloader, ImageSource image) {
		super();
		this.downloader = downloader;
		this.image = image;
	}
}
