// Stand-in: the ads SDK's internal request-data builder that app.ads.AdRequestWrapper fills: the
// test-device ids and the network extras (one bundle per adapter class name).
package adsinternal;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public final class AdRequestDataBuilder {
    public final Set<String> deviceIds = new HashSet<>();
    public final Bundle networkExtras = new Bundle();
}
