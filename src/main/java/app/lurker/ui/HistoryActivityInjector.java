package app.lurker.ui;

import com.gmail.ecogeo.library.lurker.HistoryActivity;

/**
 *
 * Inject interface for HistoryActivity
 *
 */
public interface HistoryActivityInjector {
	/**
	 * Called with the HistoryActivity whose fields are to be injected.
	 */
	void inject(HistoryActivity activity);
}
