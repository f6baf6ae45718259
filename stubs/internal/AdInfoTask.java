// Stand-in: the ads SDK's task that asks Play services' ad-signal service for the app's signal
// message (adsinternal.AdInfo). That service can't be had here, so the task
// answers at once with the default message, as it does when the service can't be reached.
package internal;

import android.content.Context;

import adsinternal.AdInfo;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class AdInfoTask {
    private static final String UNSET_ID =
            "0000000000000000000000000000000000000000000000000000000000000000";

    public final BlockingQueue<AdInfo> results = new LinkedBlockingQueue<>();

    public AdInfoTask(Context context, String packageName, String version) {
        results.offer(defaultInfo());
    }

    /** The message with the unset id and no stamp. */
    public static AdInfo defaultInfo() {
        return new AdInfo(UNSET_ID, null);
    }
}
