/*
 * Packs many small jobs into one Runnable. Each constructor overload records a task id that
 * matches its argument's type, and run() switches on that id and casts the stored target back. The
 * jobs range from UI tweaks (menu, drawer, toast, adapter row) to reading license text, clearing
 * WebView data, starting a sync, and creating a persisted installation ID under in-process and
 * cross-process locks. Results meant for an activity are posted to its handler rather than applied
 * here.
 */
package app.main;

import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import androidx.lifecycle.Lifecycle;

import sync.SyncTask;

import com.gmail.ecogeo.coinlurker.R;
import com.gmail.ecogeo.library.LicenseNoticeActivity;
import com.gmail.ecogeo.library.lurker.PrivacyCleanActivity;

import common.CrossProcessLock;

import java.io.IOException;

import callback.SharedCallback;

import app.base.DrawerActivity;
import app.base.LoadResultRunnable;
import app.dispatch.ActionDispatcher;
import app.strictmode.StrictModeRunnable;

import core.CoreApp;
import core.Installations;

import dispose.AutoDisposeLifecycleObserver;

import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import store.EntryStore;

import stream.StreamUtils;

import app.installation.FidRegistrationTask;

import app.lurker.ui.ArticleAdapter;

public final class TaskRunnable implements Runnable {

  /* ID Type */
  private static final byte ID_INVALIDATE_OPTIONS = 0;
  private static final byte ID_TOOLBAR = 1;
  private static final byte ID_UNSUBSCRIBE = 2;
  private static final byte ID_CLOSE_DRAWER = 3;
  private static final byte ID_LICENSES_NOTICE = 4;
  private static final byte ID_ADD_AD_ROW = 5;
  private static final byte ID_LINK_COLOR = 6;
  private static final byte ID_CLEAN_CACHE = 7;
  private static final byte ID_TOAST = 8;
  private static final byte ID_SYNC = 9;
  private static final byte ID_GENERATE_FID = 10;

  /**
   * Set only by the constructors, so the cast in run() always targets the type that the chosen
   * constructor accepted.
   */
  public final int taskId;
  public final Object target;

  /**
   * Overloads resolve on the argument's static type, so a reference typed as a subclass that has
   * its own constructor selects that constructor and its task instead of this one.
   */
  public TaskRunnable(ComponentActivity target) {
    this.taskId = ID_INVALIDATE_OPTIONS;
    this.target = target;
  }

  public TaskRunnable(Toolbar target) {
    this.taskId = ID_TOOLBAR;
    this.target = target;
  }

  public TaskRunnable(AutoDisposeLifecycleObserver target) {
    this.taskId = ID_UNSUBSCRIBE;
    this.target = target;
  }

  public TaskRunnable(DrawerActivity target) {
    this.taskId = ID_CLOSE_DRAWER;
    this.target = target;
  }

  public TaskRunnable(LicenseNoticeActivity target) {
    this.taskId = ID_LICENSES_NOTICE;
    this.target = target;
  }

  public TaskRunnable(ArticleAdapter target) {
    this.taskId = ID_ADD_AD_ROW;
    this.target = target;
  }

  public TaskRunnable(ArticleAdapter.ArticleViewHolder target) {
    this.taskId = ID_LINK_COLOR;
    this.target = target;
  }

  public TaskRunnable(PrivacyCleanActivity target) {
    this.taskId = ID_CLEAN_CACHE;
    this.target = target;
  }

  public TaskRunnable(Toast target) {
    this.taskId = ID_TOAST;
    this.target = target;
  }

  public TaskRunnable(SyncTask target) {
    this.taskId = ID_SYNC;
    this.target = target;
  }

  public TaskRunnable(Installations target) {
    this.taskId = ID_GENERATE_FID;
    this.target = target;
  }

  @Override
  public void run() {
    switch (taskId) {
      case ID_INVALIDATE_OPTIONS:
        ((ComponentActivity)target).invalidateOptionsMenu();
        break;
      case ID_TOOLBAR:
        ((Toolbar)target).showOverflowMenu();
        break;
      // false closes the start-side drawer at once, without animation.
      case ID_CLOSE_DRAWER:
        ((DrawerActivity)target).drawerLayout.closeDrawer(GravityCompat.START, false);
        break;
      // Removes the observer from the lifecycle it observes.
      case ID_UNSUBSCRIBE: {
        AutoDisposeLifecycleObserver observer = (AutoDisposeLifecycleObserver) target;
        Lifecycle src = observer.lifecycle;
        src.removeObserver(observer);
        break;
      }
      case ID_ADD_AD_ROW: {
        ArticleAdapter adapter = (ArticleAdapter) target;
        // The size is read before the add so it equals the new row's index: with 10 items, the ad
        // row lands at position 10 and one insertion is announced.
        int size = adapter.articles.size();
        adapter.articles.add(new ArticleAdapter.AdItem(null));
        adapter.notifyItemRangeInserted(size, 1);
        break;
      }
      case ID_LINK_COLOR: {
        ArticleAdapter.ArticleViewHolder holder = (ArticleAdapter.ArticleViewHolder) target;
        ArticleAdapter.Palette palette = holder.adapter.palette;
        holder.titleText.setTextColor(palette.linkColor);
        break;
      }
      case ID_LICENSES_NOTICE: {
        // Reads the bundled license notices and posts either the text or the failure.
        LicenseNoticeActivity activity = (LicenseNoticeActivity) target;
        try {
          StringBuilder builder = new StringBuilder();
          ActionDispatcher callback = new ActionDispatcher(builder);
          // The raw resource is required: an IOException here skips the asset and posts the
          // failure through LoadResultRunnable instead of any text.
          StreamUtils.copy(activity.getResources().openRawResource(R.raw.eco_opensource_licenses), callback);
          try {
            StreamUtils.copy(activity.getAssets().open("opensource_licenses.txt"), callback);
          } catch (Exception ignored) {
            // A missing or unreadable asset is ignored.
          }
          // The raw-resource text comes first, and the asset text follows it when the asset could
          // be read.
          String text = builder.toString();
          activity.handler.post(new StrictModeRunnable(activity, text));
        } catch (IOException e) {
          activity.handler.post(new LoadResultRunnable(activity, e));
        }
        break;
      }
      case ID_CLEAN_CACHE: {
        // A new WebView is created only to clear the stored WebView data.
        WebView view = new WebView((PrivacyCleanActivity) target);
        // true also removes cached files on disk, not only entries held in memory.
        view.clearCache(true);
        view.clearHistory();
        view.clearFormData();
        break;
      }
      case ID_TOAST:
        ((Toast)target).cancel();
        break;
      case ID_SYNC: {
        SyncTask task = (SyncTask) target;
        // The sync work runs through the task's own dispatcher, with the task wrapped in a
        // SharedCallback.
        task.dispatcher.dispatch(new SharedCallback(task));
        break;
      }
      case ID_GENERATE_FID: {
        Installations installations = (Installations) target;
        PersistedInstallationEntry entry;
        // The class-wide monitor serializes generation within this process and the file lock below
        // does so across processes, so the read-check-write sequence is never interleaved.
        synchronized (Installations.lockGenerateFid) {
          CoreApp app = installations.app;
          app.ensureActive();
          // The release is null-guarded and sits in finally, so a failing read or write still
          // frees the lock, then propagates and skips the steps after this block.
          CrossProcessLock lock = CrossProcessLock.acquire(app.context, "generatefid.lock");
          try {
            entry = installations.store.read();
            // Only an entry without an ID gets one, supplied by readExistingIidOrCreateFid and
            // saved with status UNREGISTERED; any other entry is kept as stored.
            if (entry.isNotGenerated()) {
              String id = installations.readExistingIidOrCreateFid(entry);
              EntryStore store = installations.store;
              PersistedInstallationEntry.Builder builder = entry.toBuilder();
              builder.setFirebaseInstallationId(id);
              builder.setRegistrationStatus(RegistrationStatus.UNREGISTERED);
              entry = builder.build();
              store.write(entry);
            }
          } finally {
            if (lock != null) {
              lock.release();
            }
          }
        }
        // Runs after both locks are dropped: listeners receive either the stored entry or the
        // newly written one, and registration is then queued on the background executor.
        installations.triggerOnStateReached(entry);
        installations.backgroundExecutor.execute(new FidRegistrationTask(installations, false));
        break;
      }
    }
  }

}
