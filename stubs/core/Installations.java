// Stand-in: FirebaseInstallations, whose members app/installation and app/main/TaskRunnable reach
// but the library keeps private. The Firebase servers can't be reached here: registering and
// refreshing the token fail as they do when the server doesn't answer.
package core;

import app.installation.Clock;
import app.installation.FidGenerator;
import app.installation.InstallationException;
import app.installation.ResponseHandler;

import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import store.EntryStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class Installations {
    /** Guards the stored entry within this process. */
    public static final Object lockGenerateFid = new Object();

    public final CoreApp app;
    public final EntryStore store;
    public final Clock clock;
    public final Executor backgroundExecutor;
    /** The last registered installation ID. */
    public String cachedFid;
    public final Set<FidListener> fidListeners = new HashSet<>();
    /** Handlers waiting for the entry to reach a state, or for a failure. */
    public final List<ResponseHandler> listeners = new ArrayList<>();

    public Installations(CoreApp app, EntryStore store, Clock clock, Executor backgroundExecutor) {
        this.app = app;
        this.store = store;
        this.clock = clock;
        this.backgroundExecutor = backgroundExecutor;
    }

    /** Fetches a new auth token for a registered entry from the server. */
    public PersistedInstallationEntry fetchAuthTokenFromServer(PersistedInstallationEntry entry) throws InstallationException {
        throw unreachable();
    }

    /** Registers the entry's ID with the server. */
    public PersistedInstallationEntry registerFidWithServer(PersistedInstallationEntry entry) throws InstallationException {
        throw unreachable();
    }

    /** The ID for an entry that has none: no older Instance ID is kept here, so a new one. */
    public String readExistingIidOrCreateFid(PersistedInstallationEntry entry) {
        return new FidGenerator().generateFid();
    }

    /** Tells the waiting handlers of a failure; those that take it stop waiting. */
    public void triggerOnException(Exception exception) {
        synchronized (listeners) {
            for (Iterator<ResponseHandler> it = listeners.iterator(); it.hasNext(); ) {
                if (it.next().handleError(exception)) {
                    it.remove();
                }
            }
        }
    }

    /** Tells the waiting handlers of the entry's state; those that take it stop waiting. */
    public void triggerOnStateReached(PersistedInstallationEntry entry) {
        synchronized (listeners) {
            for (Iterator<ResponseHandler> it = listeners.iterator(); it.hasNext(); ) {
                if (it.next().handleState(entry)) {
                    it.remove();
                }
            }
        }
    }

    private static InstallationException unreachable() {
        return new InstallationException("The Firebase Installations server can't be reached.",
                FirebaseInstallationsException.Status.UNAVAILABLE.ordinal());
    }
}
