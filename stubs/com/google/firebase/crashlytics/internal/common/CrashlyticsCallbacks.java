// Stand-in for two callbacks of Crashlytics (firebase-crashlytics 18.4.3) that
// app.dispatch.ActionDispatcher calls and the served library keeps private:
// SessionReportingCoordinator's handling of a sent report, and the latch count-down of
// Utils.awaitEvenIfOnMainThread, and the native component proxy's own deferred handler.
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.inject.Provider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsCallbacks {

    private CrashlyticsCallbacks() {
    }

    /** A report handed on is deleted from disk; true when it was handed on. */
    public static boolean onReportSendComplete(SessionReportingCoordinator coordinator, Task task) {
        if (!task.isSuccessful()) {
            Log.w("FirebaseCrashlytics", "Report not handed on", task.getException());
            return false;
        }
        CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
        File file = report.getReportFile();
        if (file != null && !file.delete()) {
            Log.w("FirebaseCrashlytics", "Report file not deleted: " + file);
        }
        return true;
    }

    /** Releases the thread waiting for the task. */
    public static Object countDown(CountDownLatch latch, Task task) {
        latch.countDown();
        return null;
    }

    /** Hands the native component to the proxy, as the proxy's own deferred handler does. */
    @SuppressWarnings("unchecked")
    public static void nativeComponentAvailable(CrashlyticsNativeComponentDeferredProxy proxy, Provider provider) {
        try {
            Field field = CrashlyticsNativeComponentDeferredProxy.class.getDeclaredField("availableNativeComponent");
            field.setAccessible(true);
            ((AtomicReference<Object>) field.get(proxy)).set(provider.get());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
