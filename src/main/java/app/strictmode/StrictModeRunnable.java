/*
 * One Runnable that does one of three unrelated jobs, chosen by the action code each constructor
 * sets: 0 logs and throws a Violation, 1 puts a notice string into a LicenseNoticeActivity text
 * view, and 2 hands a Provider to a DeferredProvider's waiting handler. subject and payload hold
 * the two objects for that job and are cast back in run, so the constructor that was used decides
 * which casts succeed.
 */
package app.strictmode;

import android.util.Log;
import android.widget.TextView;

import com.gmail.ecogeo.coinlurker.R;
import com.gmail.ecogeo.library.LicenseNoticeActivity;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import components.DeferredProvider;
import components.ProviderState;
import kotlin.jvm.internal.Intrinsics;

public final class StrictModeRunnable implements Runnable {
    public final int action;
    public final Object subject;
    public final Object payload;

    public StrictModeRunnable(LicenseNoticeActivity subject, String payload) {
        this.action = 1;
        this.subject = subject;
        this.payload = payload;
    }

    public StrictModeRunnable(String payload, Violation subject) {
        this.action = 0;
        this.payload = payload;
        this.subject = subject;
    }

    public StrictModeRunnable(DeferredProvider payload, Provider subject) {
        this.action = 2;
        this.payload = payload;
        this.subject = subject;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                String what = (String) this.payload;
                Violation violation = (Violation) this.subject;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                // After logging, the Violation itself is thrown out of run, ending that thread's
                // current work unless a caller catches it.
                Log.e("FragmentStrictMode", Intrinsics.stringPlus("Policy violation with PENALTY_DEATH in ", what), violation);
                throw violation;
            case 1:
                LicenseNoticeActivity activity = (LicenseNoticeActivity) this.subject;
                String notice = (String) this.payload;
                ((TextView) activity.findViewById(R.id.eco_txt_license_notice)).setText(notice);
                return;
            default:
                DeferredProvider provider = (DeferredProvider) this.payload;
                Provider value = (Provider) this.subject;
                // The delegate must still be UNSET, so running a second time against the same
                // provider throws.
                if (provider.delegate != ProviderState.UNSET) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.DeferredHandler handler;
                // The handler swap and the delegate assignment happen together under the
                // provider's lock, while the handler itself is called after the lock is released.
                synchronized (provider) {
                    handler = provider.handler;
                    provider.handler = null;
                    provider.delegate = value;
                }
                handler.handle(value);
                return;
        }
    }
}
