package app.image;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.gmail.ecogeo.coinlurker.R;

import java.util.concurrent.Callable;

import app.browser.ImageDownloadTask;
import app.dispatch.ActionDispatcher;
import app.ui.ProgressIndicator;
import app.ui.ProgressTransformer;
import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import ui.Messages;

/**
 * Downloads web images off the main thread while the progress indicator shows: into the
 * pictures folder (ImageTask kind 0), or into the share folder to hand to another app
 * (SharedImageTask). The work is disposed with the activity.
 */
public class ImageDownloader {

    public final AppCompatActivity activity;
    public final ImageNameGenerator nameGenerator;
    public final ProgressIndicator progressIndicator;

    public ImageDownloader(AppCompatActivity activity, ImageNameGenerator nameGenerator,
                           ProgressIndicator progressIndicator) {
        this.activity = activity;
        this.nameGenerator = nameGenerator;
        this.progressIndicator = progressIndicator;
    }

    /**
     * Saves the image; the listener gets the LocalImageFile.
     */
    public void download(ImageSource2 source, ImageDownloadTask listener) {
        run(new ImageDownloadTask(this, source), listener);
    }

    /**
     * Saves the image in the share folder; the dispatcher (kind 10) gets the LocalImageFile and
     * shares it.
     */
    public void share(ImageSource2 source, ActionDispatcher dispatcher) {
        run(new SharedImageTask(this, source), dispatcher::onValue);
    }

    @SuppressWarnings("unchecked")
    private void run(Callable<?> task, Consumer<Object> onSuccess) {
        Observable<Object> stream = Observable.fromCallable((Callable<Object>) task)
                .compose(new ProgressTransformer(progressIndicator));
        stream.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
                .subscribe(onSuccess, this::onFailure);
    }

    private void onFailure(Throwable error) {
        Log.e("LURKER", "이미지 다운로드 실패", error);
        Messages.show(activity, null, activity.getString(R.string.eco_fail_download));
    }
}
