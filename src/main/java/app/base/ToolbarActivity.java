package app.base;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.gmail.ecogeo.coinlurker.R;

/**
 * A base Activity having toolbar.
 */
public abstract class ToolbarActivity extends BaseActivity {

	// -------------------------------------------------------- //
	/** The toolbar as nullable */
	public Toolbar toolbar;

	// -------------------------------------------------------- //

	/**
	 * Call the parent setter, then run initToolbar
	 * 
	 * @param layoutResID
	 *            The layout resource ID
	 */
	@Override
	public void setContentView(int layoutResID) {

		// The layout must exist first so that initToolbar can find the toolbar view in it.
		super.setContentView(layoutResID);

		initToolbar();
	}

	// -------------------------------------------------------- //

	/**
	 * Obtain toolbar instance as the activity's ActionBar
	 */
	public void initToolbar() {

		toolbar = findViewById(R.id.eco_toolbar);

		// Layouts without an eco_toolbar view leave toolbar null, and the activity keeps no
		// toolbar.
		if (toolbar != null) {
			setSupportActionBar(toolbar);
		}
	}

	// -------------------------------------------------------- //

	/**
	 * Set up the title. Do nothing if toolbar was not initialized during the
	 * activity creation.
	 * 
	 * @param title
	 *            The title text
	 */
	public void setToolbarTitle(String title) {

		// When this returns null, for example before setContentView has run, the title is silently
		// not set.
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(title);
		}
	}

	/**
	 * Set up the title. Do nothing if toolbar was not initialized during the
	 * activity creation.
	 * 
	 * @param titleResId
	 *            The title string resource id
	 */
	public void setToolbarTitle(int titleResId) {

		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(titleResId);
		}
	}

	/**
	 * Set up the subtitle. Do nothing if toolbar was not initialized during the
	 * activity creation.
	 * 
	 * @param subTitle
	 *            The subtitle text
	 */
	public void setSubtitle(String subTitle) {

		if (getSupportActionBar() != null) {
			getSupportActionBar().setSubtitle(subTitle);
		}
	}

	// -------------------------------------------------------- //

	/**
	 * Manage toolbar title up navigation behavior.
	 * 
	 * @param item
	 *            The menu item instance.
	 * 
	 * @return true if event was consumed, otherwise false.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		// The up arrow goes through closeActivity, so subclasses can change up navigation by
		// overriding that method alone.
		case android.R.id.home :
			closeActivity();
			return true;
		}

		// Every other item is left to the parent class.
		return super.onOptionsItemSelected(item);
	}

	// -------------------------------------------------------- //

	/**
	 * Close the activity.
	 */
	public void closeActivity() {
		finish();
	}
}
