/*
 * Runs one registration or token-refresh pass for an Installations instance. It reads the
 * persisted entry while holding both the static lockGenerateFid monitor and the generatefid.lock
 * file lock. It makes the server call with no lock held, then takes both locks again to write the
 * result. Afterwards it tells FID listeners if the ID changed, caches the ID once it is
 * registered, and ends by reporting either an exception or the reached state.
 */
package app.installation;

import android.text.TextUtils;

import common.CrossProcessLock;

import core.CoreApp;
import core.Installations;

import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.io.IOException;
import java.util.Objects;

public final class FidRegistrationTask implements Runnable {

    public final Installations installations;
    public final boolean forceRefresh;
    /**
     * @param installations the Installations instance that launched this runnable
     * @param forceRefresh  true to refresh the token even if the stored one is still valid
     */
    public FidRegistrationTask(
            Installations installations, boolean forceRefresh) {
        this.installations = installations;
        this.forceRefresh = forceRefresh;
    }

    /** Registers or refreshes the stored installation entry, stores the result and notifies listeners. */
    @Override
    public final void run() {
        Installations installations = this.installations;
        boolean forceRefresh = this.forceRefresh;
        Objects.requireNonNull(installations);
        // The monitor is static, so every task in this process serializes its store reads and
        // writes on it; the file lock extends that to other processes.
        Object lock = Installations.lockGenerateFid;
        PersistedInstallationEntry entry;
        synchronized (lock) {
            CoreApp app = installations.app;
            app.ensureActive();
            CrossProcessLock fileLock = CrossProcessLock.acquire(app.context, "generatefid.lock");
            try {
                entry = installations.store.read();
            } finally {
                // When acquire returned null, only the monitor guards the read.
                if (fileLock != null) {
                    fileLock.release();
                }
            }
        }

        PersistedInstallationEntry updated;
        try {
            // Errored and UNREGISTERED entries go through registerFidWithServer. All other entries go
            // through fetchAuthTokenFromServer, unless the stored token is still valid and the task
            // returns early.
            if (!entry.isErrored() && entry.getRegistrationStatus() != RegistrationStatus.UNREGISTERED) {
                if (!forceRefresh) {
                    Clock clock = installations.clock;
                    Objects.requireNonNull(clock);
                    boolean needsRefresh;
                    if (!TextUtils.isEmpty(entry.getAuthToken())) {
                        // Example: a token created at 1000 s with expiresIn 3600 expires at 4600.
                        // At now = 1100, 4600 < 1100 + 3600 = 4700 holds, so it is refreshed; at
                        // now = 900, 4600 < 4500 fails, so it is kept.
                        long created = entry.getTokenCreationEpochInSecs();
                        // refresh when the token expires within the next hour
                        needsRefresh = entry.getExpiresInSecs() + created
                                < clock.currentTimeSeconds() + Clock.ONE_HOUR_SECONDS;
                    } else {
                        // A null or empty token always leads to a fetch.
                        needsRefresh = true;
                    }
                    if (!needsRefresh) {
                        // On this path nothing is written, no listener is notified and no callback
                        // fires.
                        return;
                    }
                }
                updated = installations.fetchAuthTokenFromServer(entry);
            } else {
                updated = installations.registerFidWithServer(entry);
            }
        } catch (InstallationException exception) {
            // On failure the store keeps the entry read above, and the remaining steps are
            // skipped.
            installations.triggerOnException(exception);
            return;
        }

        synchronized (lock) {
            CoreApp app = installations.app;
            app.ensureActive();
            CrossProcessLock fileLock = CrossProcessLock.acquire(app.context, "generatefid.lock");
            try {
                // The result is written whatever its status, including the errored or
                // not-generated entries reported below.
                installations.store.write(updated);
            } finally {
                if (fileLock != null) {
                    fileLock.release();
                }
            }
        }

        synchronized (installations) {
            // Listeners hear only of an ID that differs from the one read before the server call.
            if (installations.fidListeners.size() != 0
                    && !entry.getFirebaseInstallationId().equals(updated.getFirebaseInstallationId())) {
                for (FidListener listener : installations.fidListeners) {
                    listener.onFidChanged(updated.getFirebaseInstallationId());
                }
            }
        }

        if (updated.getRegistrationStatus() == RegistrationStatus.REGISTERED) {
            String id = updated.getFirebaseInstallationId();
            synchronized (installations) {
                installations.cachedFid = id;
            }
        }

        // Checked in this order: an errored entry is reported before a not-generated one, and only
        // an entry that is neither reaches triggerOnStateReached.
        if (updated.isErrored()) {
            installations.triggerOnException(new InstallationException(1));
        } else if (updated.isNotGenerated()) {
            installations.triggerOnException(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
        } else {
            installations.triggerOnStateReached(updated);
        }
    }
}
