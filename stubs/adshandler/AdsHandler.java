// Stand-in: the Google ads SDK's main-thread handler (not served), as HandlerExecutor makes it.
package adshandler;

import android.os.Handler;
import android.os.Looper;

public class AdsHandler extends Handler {
    public AdsHandler(Looper looper) {
        super(looper);
    }
}
