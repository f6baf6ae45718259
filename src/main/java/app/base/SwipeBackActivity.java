package app.base;

import android.view.View;
import android.view.ViewGroup;

import com.gmail.ecogeo.coinlurker.R;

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

			m3.a_2 settings = new m3.a_2(null);

			/* Slide position codes of the panel: 1 from left, 2 from right, 6 horizontal */
			switch (edge) {

			case FROM_RIGHT : settings.f = 2; break;

			case HORIZONTAL : settings.f = 6; break;

			// FROM_LEFT, and any other value except NONE, uses position code 1.
			default : settings.f = 1;
			}

			settings.d = true;
			settings.e = 0.3f;
			settings.a = 1;
			settings.b = 5.0f;
			settings.c = 0.2f;

			ViewGroup decorView = (ViewGroup)getWindow().getDecorView();
			View content = decorView.getChildAt(0);

			// A view can have only one parent, so it must be detached here before the slider can
			// add it.
			decorView.removeViewAt(0);
			o3.b_2 slider = new o3.b_2(this, content, settings);

			slider.setId(R.id.eco_slidable_panel);
			content.setId(R.id.eco_slidable_content);
			slider.addView(content);
			// Index 0 puts the slider where the content used to be.
			decorView.addView(slider, 0);

			slider.setOnPanelSlideListener(new l3.b_2(this, settings));
			slider.getDefaultInterface();
		}
	}

	// -------------------------------------------------------- //

	/**
	 * Obtain the application preference used to hold the configuration on
	 * the swipe-back feature.
	 */
	public abstract AppPreferences getSwipeSettings();
}
