/*
 * Checks that a native ad view made by NativeAdHelper starts visible and hides itself once the ad
 * load fails, which it does in this test environment.
 */
package com.gmail.ecogeo.library.support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.gmail.ecogeo.coinlurker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdHelperTest {

    @Test
    public void theNativeAdViewHidesWhenTheLoadFails() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();

        NativeAdTemplateView view = NativeAdHelper.createNativeAdView(activity, activity, R.layout.eco_native_ad_small);
        assertEquals(View.VISIBLE, view.getVisibility());

        // The load failure is posted to the main looper, so the view stays visible until the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, view.getVisibility());
    }
}
