package app.base;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.gmail.ecogeo.coinlurker.R;
import com.gmail.ecogeo.library.LicenseNoticeActivity;

import java.io.IOException;

import com.google.firebase.inject.Provider;

import components.LazySet;

/**
 * A Runnable to post the load failure message, or to add a provided value to
 * a lazily filled set
 */
public final class LoadResultRunnable implements Runnable {

	/**
	 * The flag indicating the function will be used
	 */
	public final int kind;

	/**
	 * Data holders, based on the function will be used
	 */
	public final Object target;

	public final Object payload;

	/**
	 * Construct a Runnable which will show an error message if not loaded
	 * 
	 * @param activity
	 *            The parent activity
	 * @param error
	 *            The failure error cause
	 */
	public LoadResultRunnable(LicenseNoticeActivity activity, IOException error) {
		// Kind 0 shows the load failure; run handles any other kind as kind 1.
		kind = 0;
		target = activity;
		payload = error;
	}

	/**
	 * Construct a Runnable which will save the result
	 * 
	 * @param task
	 *            The holder of the pending providers and the loaded values
	 * @param result
	 *            The provider of the value
	 */
	public LoadResultRunnable(LazySet task, Provider result) {
		kind = 1;
		target = task;
		payload = result;
	}

	@Override
	public final void run() {

		switch (kind) {

		case 0 :
			LicenseNoticeActivity activity = (LicenseNoticeActivity)target;
			IOException error = (IOException)payload;

			// The application context is used, so the toast does not keep a reference to the
			// activity.
			Context context = activity.getApplicationContext().getApplicationContext();

			/* Log it into Logcat and inform the user that the license text couldn't be loaded */
			Log.e("APP", context.getString(R.string.eco_fail_loading), error);
			Toast.makeText(context, R.string.eco_fail_loading, Toast.LENGTH_LONG).show();
			break;

		default :
			LazySet task = (LazySet)target;
			Provider result = (Provider)payload;

			// The null check and the add run under the task's lock. While actualSet is null, providers
			// queue in providerSet. Once actualSet is set, values go straight into actualSet, and result.get() is evaluated
			// while the lock is held.
			synchronized (task) {

				if (task.actualSet == null) {
					task.providerSet.add(result);
				} else {
					task.actualSet.add(result.get());
				}
			}
		}
    }
}
