// Stand-in: FirebaseInstallations, whose members app/installation and app/main/TaskRunnable reach
// under these names but the library keeps private. The Firebase servers can't be reached here:
// registering (h) and refreshing the token (a) fail as they do when the server doesn't answer.
package com.google.firebase.installations;

import app.installation.Clock;
import app.installation.FidGenerator;
import app.installation.InstallationException;
import app.installation.ResponseHandler;

import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import core.CoreApp;
import store.EntryStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class a_2 {
    /** Guards the stored entry within this process. */
    public static final Object m = new Object();

    public final CoreApp a;
    public final EntryStore c;
    public final Clock d;
    public final Executor i;
    /** The last registered installation ID. */
    public String j;
    public final Set<FidListener> k = new HashSet<>();
    /** Handlers waiting for the entry to reach a state, or for a failure. */
    public final List<ResponseHandler> listeners = new ArrayList<>();

    public a_2(CoreApp app, EntryStore store, Clock clock, Executor executor) {
        this.a = app;
        this.c = store;
        this.d = clock;
        this.i = executor;
    }

    /** Fetches a new auth token for a registered entry from the server. */
    public PersistedInstallationEntry a(PersistedInstallationEntry entry) throws InstallationException {
        throw unreachable();
    }

    /** Registers the entry's ID with the server. */
    public PersistedInstallationEntry h(PersistedInstallationEntry entry) throws InstallationException {
        throw unreachable();
    }

    /** The ID for an entry that has none: no older Instance ID is kept here, so a new one. */
    public String g(PersistedInstallationEntry entry) {
        return new FidGenerator().generateFid();
    }

    /** Tells the waiting handlers of a failure; those that take it stop waiting. */
    public void i(Exception exception) {
        synchronized (listeners) {
            for (Iterator<ResponseHandler> it = listeners.iterator(); it.hasNext(); ) {
                if (it.next().handleError(exception)) {
                    it.remove();
                }
            }
        }
    }

    /** Tells the waiting handlers of the entry's state; those that take it stop waiting. */
    public void j(PersistedInstallationEntry entry) {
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
