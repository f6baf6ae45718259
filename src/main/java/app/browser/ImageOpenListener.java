/*
 * Click listener for the image-open snackbar action. On click, it starts the local image viewer
 * activity from the held activity and passes the downloaded file as an intent extra under a fixed
 * key. The listener keeps the activity reference for as long as it lives.
 */
package app.browser;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.gmail.ecogeo.library.lurker.LocalImageViewerActivity;

import app.image.LocalImageFile;

/**
 * 이미지-열기 스낵바 리스너
 */
public final class ImageOpenListener implements View.OnClickListener {

    public final Activity activity;
    public final LocalImageFile imageFile; // 다운로드한 이미지

    public ImageOpenListener(Activity activity,
                             LocalImageFile imageFile) {
        this.activity = activity;
        this.imageFile = imageFile;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, LocalImageViewerActivity.class)
                .putExtra("EXTRA_IMAGE_FILE", imageFile));
    }
}
