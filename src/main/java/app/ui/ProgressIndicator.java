/*
 * Shows and hides an indeterminate progress bar for an activity. The bar is found or created on
 * first show() and then reused; hide() does nothing until show() has created or found it.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.gmail.ecogeo.coinlurker.R;

/**
 * 프로그래스바 제어.<br>
 * eco_progress_indicator.xml
 */
public class ProgressIndicator {

	/** 액티비티 참조 */
	public final Activity activity;
	/** 프로그래스바 인디케이터 */
	public ProgressBar indicator;

	public ProgressIndicator(Activity activity) {
		this.activity = activity;
	}

	/** 인디케이터 숨기기 */
	public void hide() {
		if (indicator != null) {
			indicator.setIndeterminate(false);
			indicator.setVisibility(View.GONE);
		}
	}

	/** 인디케이터 보이기 */
	public void show() {
		// Skipped for a destroyed activity, so no view lookup or inflation happens on a dead
		// window.
		if (activity.isDestroyed())
			return;
		if (indicator == null) {
			// A progress bar already in the layout with this id is preferred over inflating a new
			// one.
			View found = activity.findViewById(R.id.eco_progress_indicator);
			if (found != null)
				indicator = (ProgressBar) found;
			else {
				// The inflated bar is added to the root view above the content view, so it shows
				// without the layout declaring it.
				ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content).getRootView();
				indicator = (ProgressBar) LayoutInflater.from(activity).inflate(R.layout.eco_progress_indicator, root, false);
				root.addView(indicator);
			}
		}
		indicator.setIndeterminate(true);
		indicator.setVisibility(View.VISIBLE);
	}

}
