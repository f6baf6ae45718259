/*
 * Checks that a request built from the wrapper's builder keeps network extras keyed by adapter
 * class name and lists the emulator test-device id unless AdMob extras ask for live ads, and that
 * video options copy three flags from a parcel.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import adsinternal.VideoOptionsParcel;

import com.google.ads.mediation.admob.AdMobAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRequestWrapperTest {
    /**
     * The expected emulator test-device id, compared only as an opaque string.
     */
    private static final String EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

    @Test
    public void requestCarriesNetworkExtrasAndTheTestDevice() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        AdRequestWrapper request = new AdRequestWrapper(
                new AdRequestWrapper.Builder().addNetworkExtras(AdMobAdapter.class, extras));

        assertTrue(request.request.deviceIds.contains(EMULATOR));
        // Extras are filed under the adapter's fully qualified class name, so the lookup goes
        // through getName().
        assertEquals("1", request.request.networkExtras
                .getBundle(AdMobAdapter.class.getName()).getString("npa"));

        // AdMob extras asking for live ads on the emulator drop its test-device id.
        Bundle live = new Bundle();
        live.putBoolean("_emulatorLiveAds", true);
        AdRequestWrapper liveRequest = new AdRequestWrapper(
                new AdRequestWrapper.Builder().addNetworkExtras(AdMobAdapter.class, live));
        assertFalse(liveRequest.request.deviceIds.contains(EMULATOR));
    }

    @Test
    public void videoOptionsReadTheParcel() {
        // The parcel's three booleans map in order to startMuted, customControlsRequested and
        // clickToExpandRequested, as the assertions below read them.
        VideoOptions options = new VideoOptions(new VideoOptionsParcel(true, false, true));

        assertTrue(options.startMuted);
        assertFalse(options.customControlsRequested);
        assertTrue(options.clickToExpandRequested);
    }
}
