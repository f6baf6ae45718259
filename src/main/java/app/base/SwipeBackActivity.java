package app.base;

import android.view.View;
import android.view.ViewGroup;

import com.gmail.ecogeo.coinlurker.R;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;

import prefs.SwipeBackDirection;
import app.browser.AppPreferences;

/**
 * An activity that wraps its content into a swipe-back sliding panel
 */
public abstract class SwipeBackActivity extends ToolbarActivity {

	// -------------------------------------------------------- //

	/**
	 * Load swipe-back configuration, manipulate the view to append the slider
	 * 
	 * @param resId
	 *            the layout resource ID
	 */
	@Override
	public void setContentView(final int resId) {

		// The layout must be inflated before the decor view's first child can be moved into the
		// slider.
		super.setContentView(resId);

		AppPreferences preferences = getSwipeSettings();
		// A missing key defaults to FROM_LEFT, but a stored string that is not an enum name makes
		// valueOf throw IllegalArgumentException.
		SwipeBackDirection edge = SwipeBackDirection.valueOf(
						 preferences.getString(preferences.getKey(R.string.eco_pref_key_swipe_back_direction)
								 , SwipeBackDirection.FROM_LEFT.name()));

		if (edge != SwipeBackDirection.NONE) {

			SlidrConfig.Builder settings = new SlidrConfig.Builder();

			/* Slide position of the panel: from left, from right, horizontal */
			switch (edge) {

			case FROM_RIGHT : settings.position(SlidrPosition.RIGHT); break;

			case HORIZONTAL : settings.position(SlidrPosition.HORIZONTAL); break;

			// FROM_LEFT, and any other value except NONE, slides from the left.
			default : settings.position(SlidrPosition.LEFT);
			}

			settings.edge(true);
			settings.edgeSize(0.3f);
			settings.sensitivity(1);
			settings.velocityThreshold(5.0f);
			settings.distanceThreshold(0.2f);

			ViewGroup decorView = (ViewGroup)getWindow().getDecorView();
			View content = decorView.getChildAt(0);

			// Slidr detaches the decor view's first child, puts it in a slider panel and puts the
			// panel where the content used to be, listening to its slides.
			Slidr.attach(this, settings.build());
			View slider = decorView.getChildAt(0);

			slider.setId(R.id.eco_slidable_panel);
			content.setId(R.id.eco_slidable_content);
		}
	}

	// -------------------------------------------------------- //

	/**
	 * Obtain the application preference used to hold the configuration on
	 * the swipe-back feature.
	 */
	public abstract AppPreferences getSwipeSettings();
}
