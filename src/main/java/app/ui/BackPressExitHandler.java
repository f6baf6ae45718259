package app.ui;

import android.os.Handler;
import android.widget.Toast;

import app.main.TaskRunnable;
import app.base.BaseActivity;
import com.gmail.ecogeo.coinlurker.R;
import flow.ExitTarget;
import io.reactivex.rxjava3.functions.Consumer;
import state.ProgressState;
import work.WorkRunner;

import java.util.List;

/**
 * On 2 backpress exit actions.
 */
public final class BackPressExitHandler implements Consumer<Object>, WorkRunner.Job {

	public final Object owner;
	public final Object target;
	public final int maxIntervalMs;

	public BackPressExitHandler(ProgressState taskProgressState, ExitTarget target, int maxIntervalMs) {
		this.owner = taskProgressState;
		this.target = target;
		this.maxIntervalMs = maxIntervalMs;
	}

	public BackPressExitHandler(BackPressTracker tracker, int maxIntervalMs, BaseActivity exitable) {
		this.owner = tracker;
		this.maxIntervalMs = maxIntervalMs;
		this.target = exitable;
	}

	@Override
	public Object execute() {
		((ProgressState)owner).reporter.report((ExitTarget) target, maxIntervalMs + 1);
		return null;
	}

	@Override
	public void accept(Object s) {
		BackPressTracker tracker = (BackPressTracker) owner;
		int interval = maxIntervalMs;
		BaseActivity exitable = (BaseActivity) target;
		List<Long> times = (List) s;
		long elapsed = times.get(1) - times.get(0);
		if (elapsed < interval)
			exitable.finish();
		else {
			Toast toast = Toast.makeText(exitable.getApplicationContext(), R.string.eco_info_exit, Toast.LENGTH_SHORT);
			toast.show();
			/* 800ms 후 토스트 종료 */
			new Handler().postDelayed(new TaskRunnable(toast), 800);
		}
	}

}
