/*
 * Makes disposal null-tolerant, so callers can dispose fields that were never subscribed.
 */
package util;

import io.reactivex.rxjava3.disposables.Disposable;

public final class RxUtils {
    private RxUtils() {
    }

    /** Disposes the subscription, if there is one. */
    public static void dispose(Disposable subscription) {
        if (subscription != null) {
            subscription.dispose();
        }
    }
}
