package app.browser;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.gmail.ecogeo.coinlurker.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import app.image.ImageDownloader;
import app.image.ImageSource2;
import app.image.ImageTask;
import app.image.LocalImageFile;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * 이미지 다운로드 작업자
 */
public final class ImageDownloadTask implements Callable<Object>, Consumer<Object> {
    /**
     * The meaning of these fields depends on the constructor. The ImageDownloader/ImageSource2 pair
     * serves call(), and the View/Activity pair serves accept. Calling the other method on an
     * instance throws ClassCastException.
     */
    public final Object primary;
    public final Object secondary;

    public ImageDownloadTask(ImageDownloader imageGroup, ImageSource2 imageListener) {
        primary = imageGroup;
        secondary = imageListener;
    }

    public ImageDownloadTask(View largeSnackbarContainer,
                             Activity activity) {
        primary = largeSnackbarContainer;
        secondary = activity;
    }

    @Override
    public Object call() throws IOException {
        var area = (ImageDownloader) primary;
        var listener = (ImageSource2) secondary;
        // The returned object must be a LocalImageFile, because accept casts the result to that
        // type.
        return new ImageTask(area, listener).call();
    }

    @Override
    public void accept(Object result) {
        var largeSnackbarContainer = (View) primary;
        var activity = (Activity) secondary;

        var imageFile = (LocalImageFile) result;

        // 이미지 다운로드 성공(Large Snackbar)
        Snackbar snackBar = Snackbar.make(largeSnackbarContainer,
                largeSnackbarContainer.getResources().getText(R.string.eco_success_download),
                Snackbar.LENGTH_LONG);

        // 이미지 열기 스낵바
        ImageOpenListener listener = new ImageOpenListener(activity, imageFile);
        // The accent color goes on the action text of the snackbar's first child, which is cast to
        // SnackbarContentLayout.
        int color = ContextCompat.getColor(activity, R.color.eco_accent_outstanding);

        ((SnackbarContentLayout) ((ViewGroup) snackBar.getView()).getChildAt(0))
                .getActionView().setTextColor(color);
        snackBar.setAction(snackBar.getContext().getText(R.string.eco_open_image),
                listener);
        snackBar.show();
    }
}
