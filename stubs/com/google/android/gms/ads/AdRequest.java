// Stand-in: the ads SDK's AdRequest. The project's own copy of it is app.ads.AdRequestWrapper
// (its builder registers the emulator as a test device and takes network extras); this gives it the
// SDK's name, build() and the error code that a no-fill failure carries.
package com.google.android.gms.ads;

import app.ads.AdRequestWrapper;

public class AdRequest extends AdRequestWrapper {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends AdRequestWrapper.Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
