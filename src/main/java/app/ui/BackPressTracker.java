/*
 * Tracks back-key tap times and wires them to a BackPressExitHandler for the double-press exit.
 * Tap times pushed onto tapTimes are paired, two at a time, on the main thread, and each pair goes
 * to the handler. The subscription lives until the activity's ON_DESTROY, so no manual disposal is
 * needed.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import app.base.BaseActivity;
import res.ResourceIdResolver;
import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * On 2 backpress exit actions.
 * Subscribes once instantiated and is disposed on onDestroy().
 */
public class BackPressTracker {

	/** back key tap time */
	public final Subject<Long> tapTimes;

	public BackPressTracker(BaseActivity activity) {
		// Seeded with 0, so the first real tap forms the pair [0, tap], whose gap is the whole
		// clock value and always shows the toast instead of exiting.
		this.tapTimes = BehaviorSubject.createDefault(0L);
		// The allowed gap in milliseconds is read from an integer resource looked up by name.
		int maxInterval =
				activity.getResources().getInteger(ResourceIdResolver.getIdentifier(activity, "integer", "eco_twice_back_exit_max_interval"));
		/* 최근 두 번의 탭 시간을 묶음 */
		Observable pairs = tapTimes.observeOn(AndroidSchedulers.mainThread()).buffer(2, 1);
		// Scope ends at ON_DESTROY, so AutoDispose drops the subscription then and the handler
		// stops holding the activity.
		AndroidLifecycleScopeProvider scope = AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY);
		BackPressExitHandler handler = new BackPressExitHandler(this, maxInterval, activity);
		((ObservableSubscribeProxy) pairs.to(AutoDispose.autoDisposable(scope))).subscribe(handler);
	}

}
