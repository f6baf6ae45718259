// Stand-in: the Google ads SDK's looper handler (not served), as HandlerExecutor makes it.
package looper;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
