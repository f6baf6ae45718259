/*
 * Runs field injection for an AppUseContractActivity on the first context-available callback. It
 * uses the activity's own generated component and the injected flag it shares with
 * HiltAppUseContractActivity.
 */
package app.lurker.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.gmail.ecogeo.library.lurker.AppUseContractActivity;

/**
 * Helper to inject AppUseContractActivity
 */
public class AppUseContractActivityInjectorListener implements OnContextAvailableListener {

	/**
	 * Both the source of the component and the target of injection; the casts need it to be an
	 * AppUseContractActivity whose component is an AppUseContractActivityInjector.
	 */
	public final HiltAppUseContractActivity activity;

	public AppUseContractActivityInjectorListener(HiltAppUseContractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onContextAvailable(Context context) {
		// The flag is set before the call, so injection runs only once even if the context becomes
		// available again.
		if (!activity.injected) {
			activity.injected = true;
			((AppUseContractActivityInjector)activity.generatedComponent())
				.inject((AppUseContractActivity)activity);
		}
	}
}
