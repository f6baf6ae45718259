package app.ads;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import com.google.ads.mediation.admob.AdMobAdapter;

import adsinternal.AdRequestData;
import adsinternal.AdRequestDataBuilder;

public class AdRequestWrapper {
    public final AdRequestData request;
    /**
     * Builder for {@link AdRequestWrapper} objects.
     */
    public static class Builder {
        public final AdRequestDataBuilder configuration;

        /**
         * Creates an AdRequest builder.
         */
        public Builder() {
            this.configuration = new AdRequestDataBuilder();
            // Every builder starts with this device id registered. Only the AdMob extras branch
            // below removes it.
            configuration.deviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        /**
         * Adds a network extras instance to request an ad.
         *
         * @param networkExtrasClass The network extras class.
         * @param networkExtras      The corresponding network extras.
         */
        @RecentlyNonNull
        public Builder addNetworkExtras(@RecentlyNonNull Class<?> networkExtrasClass,
                                        @RecentlyNonNull Bundle networkExtras) {
            // Keyed by class name, so adding extras for the same class again replaces the earlier
            // bundle.
            configuration.networkExtras.putBundle(networkExtrasClass.getName(), networkExtras);

            // The id is dropped only for AdMobAdapter extras whose "_emulatorLiveAds" is true. A
            // missing key reads as false.
            if (networkExtrasClass.equals(AdMobAdapter.class) && (networkExtras).getBoolean("_emulatorLiveAds")) {
                configuration.deviceIds.remove("B3EEABB8EE11C2BE770B684D95219ECB");
            }

            return this;
        }

    }

    public AdRequestWrapper(@RecentlyNonNull Builder builder) {
        request = new AdRequestData(builder.configuration);
    }
}
