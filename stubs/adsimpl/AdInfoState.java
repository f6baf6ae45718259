// Stand-in: the Google ads SDK's ad-info fetch state (not served), as DispatchRunnable's retries use
// it: the context, the last fetched info, whether fetching still runs, the executor the retries go
// to, and the pending retry.
package adsimpl;

import android.content.Context;

import adsinternal.AdInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class AdInfoState {
    public final Context context;
    public final ExecutorService executor;
    public volatile AdInfo adInfo;
    public volatile boolean running = true;
    public Future<?> pendingFetch;

    public AdInfoState(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }
}
