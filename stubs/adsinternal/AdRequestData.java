// Stand-in: the ads SDK's internal request data, a copy of what its builder held.
package adsinternal;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AdRequestData {
    public final Set<String> deviceIds;
    public final Bundle networkExtras;

    public AdRequestData(AdRequestDataBuilder builder) {
        this.deviceIds = Collections.unmodifiableSet(new HashSet<>(builder.deviceIds));
        this.networkExtras = new Bundle(builder.networkExtras);
    }
}
