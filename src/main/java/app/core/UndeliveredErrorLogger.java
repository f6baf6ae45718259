/*
 * A Consumer of Throwable that writes each error at warning level, stack trace included, under the
 * LURKER tag.
 */
package app.core;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Hears the Rx errors that no subscriber took (a load that ended after its screen closed): they
 * are logged, not thrown.
 */
public final class UndeliveredErrorLogger implements Consumer<Throwable> {
    @Override
    public void accept(Throwable error) {
        Log.w("LURKER", "undelivered error", error);
    }
}
