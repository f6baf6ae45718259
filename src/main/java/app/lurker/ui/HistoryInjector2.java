package app.lurker.ui;

import com.gmail.ecogeo.library.lurker.HistoryActivity;

/**
 *
 * Inject interface for HistoryActivity
 *
 */
public interface HistoryInjector2 {
	/**
	 * Called with the HistoryActivity whose fields are to be injected.
	 */
	void inject(HistoryActivity activity);
}
