/*
 * Drives image saving, viewing and sharing from the post screen's long-press menu and from the web
 * image viewer, against image files served by the site stub. Saved pictures are checked in the
 * media store by count, name, folder and bytes, and the local viewer opened from the confirmation
 * by title, subtitle and which view shows the image. A failed download must show a toast, save
 * nothing and hide the progress indicator.
 */
package app.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import com.gmail.ecogeo.coinlurker.R;
import com.gmail.ecogeo.library.lurker.ArticleViewActivity;
import com.gmail.ecogeo.library.lurker.ArticleViewActivityTest;
import com.gmail.ecogeo.library.lurker.LocalImageViewerActivity;
import com.gmail.ecogeo.library.lurker.WebImageViewerActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.TimeZone;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pl.droidsonroids.gif.GifDrawable;
import start.Start;
import testing.Screens;
import testing.Sites;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class ImagesTest {

    /** A 3x2 image in the given format, served at https://m.clien.net/img/name. */
    static byte[] serveImage(String name, String format) throws Exception {
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        // A blank 3x2 RGB image is encoded, so the size in the viewer title is known; the same
        // bytes are served and returned for comparison.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), format, image);
        Sites.file("m.clien.net", "img/" + name, image.toByteArray());
        return image.toByteArray();
    }

    /** The long press on the post's image and the menu item chosen. */
    static void imageMenu(ArticleViewActivity post, String url, String item) {
        // Long-presses the web view as an image hit at the url, then picks the menu item with the
        // given label.
        Screens.choose(Screens.longPress(post.webView, WebView.HitTestResult.IMAGE_TYPE, url), item);
    }

    static byte[] read(Uri uri) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    static Cursor pictures() {
        // Lists every external picture with id, display name and relative path, indexed as columns
        // 0, 1 and 2 by the tests.
        return RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.RELATIVE_PATH}, null, null, null);
    }

    /** The saved picture's "open" action: the local viewer it starts, once it shows the size. */
    static LocalImageViewerActivity openSaved(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        // The open action exists only once the saved confirmation shows, so the wait comes first.
        Wait.until(() -> Screens.texts(root).contains("이미지를 저장했습니다."));
        Screens.find(root, "열기").performClick();
        // The started intent is only recorded, so the test launches it itself.
        LocalImageViewerActivity viewer = (LocalImageViewerActivity) Start.launch(shadowOf(screen).getNextStartedActivity());
        // The title starts with width by height once the viewer has decoded the file.
        Wait.until(() -> viewer.getSupportActionBar().getTitle().toString().startsWith("3x2"));
        return viewer;
    }

    @Test
    public void downloadFromThePostScreenSavesThePictureThatOpensWithItsSize() throws Exception {
        byte[] png = serveImage("a.png", "png");
        // A zone where it is now past one in the afternoon: the name's hour reads 13 or 14.
        TimeZone zone = TimeZone.getDefault();
        // The offset is 13 minus the current UTC hour, so local time falls in hour 13; at 02:xx
        // UTC, for example, the zone is GMT+11. The clock can reach hour 14 before the name is
        // made, which the pattern allows.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 13 - OffsetDateTime.now(ZoneOffset.UTC).getHour())));
        ArticleViewActivity post = ArticleViewActivityTest.openPost();
        imageMenu(post, "https://m.clien.net/img/a.png", "이미지 저장");
        LocalImageViewerActivity viewer = openSaved(post);
        TimeZone.setDefault(zone);

        try (Cursor saved = pictures()) {
            assertEquals(1, saved.getCount());
            saved.moveToFirst();
            // The name is IMG_, an eight-digit date, an underscore and hhmmss with hour 13 or 14,
            // then the source extension.
            assertTrue(saved.getString(1).matches("IMG_\\d{8}_1[34]\\d{4}\\.png"));
            // The relative path may end with or without a slash.
            assertTrue(saved.getString(2).matches("Pictures/CoinLurker/?"));
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getString(0));
            assertArrayEquals(png, read(uri));
            assertEquals(saved.getString(1), viewer.getSupportActionBar().getSubtitle());
        }
        assertEquals(View.GONE, post.findViewById(R.id.eco_progress_indicator).getVisibility());
        assertEquals("3x2 (" + png.length + " B)", viewer.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, viewer.imageView.getVisibility());
        // A PNG shows in the plain image view, with the GIF view hidden.
        assertEquals(View.GONE, viewer.gifView.getVisibility());
    }

    @Test
    public void theImageViewerDownloadsAGifThatOpensInTheGifViewAndShares() throws Exception {
        byte[] gif = serveImage("b.gif", "gif");
        ArticleViewActivity post = ArticleViewActivityTest.openPost();
        imageMenu(post, "https://m.clien.net/img/b.gif", "이미지 보기");
        // Choosing view opens the web viewer, whose download item runs the same save flow from
        // that screen.
        WebImageViewerActivity web = (WebImageViewerActivity) Start.launch(shadowOf(post).getNextStartedActivity());
        shadowOf(web).clickMenuItem(R.id.eco_action_download_image);
        LocalImageViewerActivity viewer = openSaved(web);

        assertEquals(View.VISIBLE, viewer.gifView.getVisibility());
        assertTrue(viewer.gifView.getDrawable() instanceof GifDrawable);
        assertEquals(View.GONE, viewer.imageView.getVisibility());

        shadowOf(viewer).clickMenuItem(R.id.action_share_image);
        // The send intent is nested inside the started intent's EXTRA_INTENT.
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream is the viewer's saved file uri, whose bytes are the served GIF.
        assertEquals(viewer.imageFile.uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertArrayEquals(gif, read(viewer.imageFile.uri));
    }

    @Test
    public void shareFromThePostScreenSendsTheImagesContentUri() throws Exception {
        byte[] png = serveImage("a.png", "png");
        ArticleViewActivity post = ArticleViewActivityTest.openPost();
        imageMenu(post, "https://m.clien.net/img/a.png", "이미지 공유");
        // Sharing from the post first fetches the image, so the test waits until an activity start
        // is recorded on the application.
        Wait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared uri is a content uri from the app's file provider, and the read-grant flag
        // lets the receiving app open it.
        assertEquals(ContentResolver.SCHEME_CONTENT, uri.getScheme());
        assertEquals("com.gmail.ecogeo.coinlurker.fileprovider", uri.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertArrayEquals(png, read(uri));
    }

    @Test
    public void aDownloadAnswering404ShowsTheFailureAndSavesNothing() throws Exception {
        ArticleViewActivity post = ArticleViewActivityTest.openPost();
        // No file is served under missing.png, so the download fails.
        imageMenu(post, "https://m.clien.net/img/missing.png", "이미지 저장");
        Wait.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("이미지를 저장하지 못했습니다.", ShadowToast.getTextOfLatestToast());
        try (Cursor saved = pictures()) {
            assertEquals(0, saved.getCount());
        }
        // After the failure no saved confirmation appears on the post screen.
        assertNull(Screens.find(post.getWindow().getDecorView(), "이미지를 저장했습니다."));
        assertEquals(View.GONE, post.findViewById(R.id.eco_progress_indicator).getVisibility());
    }
}
