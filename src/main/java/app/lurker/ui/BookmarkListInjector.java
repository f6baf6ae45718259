/*
 * Injects dependencies into a BookmarkListActivity through a single method.
 */
package app.lurker.ui;

import com.gmail.ecogeo.library.lurker.BookmarkListActivity;

/**
 *
 * Inject interface for BookmarkListActivity
 *
 */
public interface BookmarkListInjector {
	void inject(BookmarkListActivity activity);
}
