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

	public final ImageDownloader request;
	public final ImageSource image;

	@Override
	public final Object call() throws IOException {
		final ImageDownloader request = this.request;
		final ImageSource image = this.image;
		final ImageNameGenerator imageNameGenerator = request.nameGenerator;

		String filename = StringUtils.getFileName(image.url);
		File directory = FileUtils.getDirectory(imageNameGenerator.context, 1);

		// mkdir creates only the last directory, not missing parents.
		if (!directory.exists())
			directory.mkdir();
		// The fixed name means each shared image overwrites the previous one in this directory.
		// Only the extension comes from the source URL.
		String filename1 = "shared_image." + StringUtils.getExtension(filename);
		final File file = new File(directory, filename1);
		FileDownloader.downloadFile(image.url, image.pageUrl, new FileOutputStream(file));
		final Uri uri = FileUtils.getUriForFile(imageNameGenerator.context, file);
		final LocalImageFile localImageFile = new LocalImageFile(uri, file.getName());
		return localImageFile;
	}

	public SharedImageTask(ImageDownloader request, ImageSource image) {
		super();
		this.request = request;
		this.image = image;
	}
}
