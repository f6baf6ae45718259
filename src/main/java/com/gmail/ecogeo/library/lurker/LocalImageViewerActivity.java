/*
 * Shows a local image file passed as EXTRA_IMAGE_FILE: files whose name ends in .gif are decoded
 * into an animated drawable in a PhotoView, and all others go to a zoomable
 * SubsamplingScaleImageView. An ImageTask is run in the background on every open, and its result
 * goes to ActionDispatcher, tied to the activity's lifecycle. The share option passes the file's
 * URI to ShareUtils.
 */
package com.gmail.ecogeo.library.lurker;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.gmail.ecogeo.coinlurker.R;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.rxjava3.core.Observable;

import app.ui.ComputeTransformer;

import util.ShareUtils;
import util.VisibilityHelper;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifDrawable;

import app.dispatch.ActionDispatcher;

import app.image.ImageTask;
import app.image.LocalImageFile;

import app.browser.AppPreferences;

import app.lurker.ui.HiltLocalImageViewerActivity;

public class LocalImageViewerActivity extends HiltLocalImageViewerActivity {

    public LocalImageFile imageFile;

    public SubsamplingScaleImageView imageView;
    public PhotoView gifView;

    public static final int DEFAULT_VALUE = 0;

    // ************** 앱 설정 의존성 ******** //
    @Inject
    public AppPreferences appSettings;

    @Override
    public AppPreferences getSwipeSettings() {
        return appSettings;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        Bundle args = getIntent().getExtras();
        // Unlike a missing extra, a missing bundle is tolerated here and then fails at the null
        // check below.
        if (args != null && args.containsKey("EXTRA_IMAGE_FILE")) {
            imageFile = args.getParcelable("EXTRA_IMAGE_FILE");
        }

        setContentView(R.layout.activity_local_image_viewer);

        imageView = findViewById(R.id.default_image_view);
        gifView = findViewById(R.id.gif_image_view);

        // Checked after the views are bound; any path without an image file stops creation here.
        if (imageFile == null) {
            throw new IllegalArgumentException("No image parameter.");
        }

        // toolbar may be null, so the close icon is set only when a toolbar exists.
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.eco_ic_close);
        }

        setSubtitle(imageFile.filename);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(
                ContextCompat.getColor(this, R.color.eco_local_image_viewer_toolbar)));

        // Lets the user zoom up to ten times the image's base scale.
        imageView.setMaxScale(10f);

        // The choice rests only on the file name, compared in lower case: "PIC.GIF" counts as a
        // GIF, while a GIF file named "pic.img" does not.
        boolean isGif = imageFile.filename
                .toLowerCase()
                .endsWith(".gif");

        if (isGif) {
            try {
                // Reads the content through the resolver, so imageFile.uri can be a content URI as
                // well as a file URI.
                InputStream is = getContentResolver().openInputStream(imageFile.uri);
                BufferedInputStream bis = new BufferedInputStream(is);
                gifView.setImageDrawable(new GifDrawable(bis));
                // GIF and static views are switched only after decoding succeeds; on failure their
                // visibility is left as the layout set it.
                VisibilityHelper.setVisible(gifView, true);
                VisibilityHelper.setVisible(imageView, false);
            } catch (IOException e) {
                Log.e("LURKER", "Gif 애니매이션 처리 실패", e);
                // A GIF that cannot be decoded is shown as a still image instead.
                imageView.setImage(ImageSource.uri(imageFile.uri));
            }
        } else {
            imageView.setImage(ImageSource.uri(imageFile.uri));
        }

        // ImageTask runs on the scheduler from ComputeTransformer. The subscription is bound to
        // this activity's dispose scope, and the result goes to ActionDispatcher.
        ImageTask task = new ImageTask(this, imageFile);
        ((ObservableSubscribeProxy) Observable.fromCallable(task)
                .compose(ComputeTransformer.INSTANCE)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))))
                .subscribe(new ActionDispatcher(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_local_image_viewer, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_share_image) {
            // Shares the original URI, not a copy of the decoded image.
            ShareUtils.shareImage(this, imageFile.uri);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
