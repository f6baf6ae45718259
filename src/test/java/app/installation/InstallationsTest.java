/*
 * Exercises the installation-id flow through a subclass of Installations whose two server calls
 * are replaced. Each replaced call logs itself to the shared calls list and returns a fixed
 * registered entry. Each test writes an entry to EntryStore, runs a FidRegistrationTask, and then
 * reads the store, the cached fid and the listener lists. Handlers in Installations.listeners are
 * handed each reached state or error, and the ones that report themselves done are removed. JUnit
 * makes a fresh instance per test and setUp builds a new app and store, so calls only ever holds
 * one test's log.
 */
package app.installation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import core.CoreApp;
import core.Installations;
import store.EntryStore;

@RunWith(RobolectricTestRunner.class)
public class InstallationsTest {
    private EntryStore store;
    private CoreApp app;
    /**
     * Ordered log of the replaced server calls, such as "refresh fid-1"; tests compare it whole,
     * which checks both which call ran and that no other did.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        app = new CoreApp(RuntimeEnvironment.getApplication());
        // The store is built from the app's context, so it has to be created after the app.
        store = new EntryStore(app.context);
    }

    /** Installations whose server registers as fid-2 and hands out the token "new". */
    private Installations server() {
        // Runnable::run is the executor argument, so any submitted work runs on the calling thread
        // and a task's effects are all visible when run() returns.
        return new Installations(app, store, Clock.getInstance(), Runnable::run) {
            @Override
            public PersistedInstallationEntry fetchAuthTokenFromServer(PersistedInstallationEntry entry) {
                calls.add("refresh " + entry.getFirebaseInstallationId());
                // Refresh keeps the id and returns a token of age 0, so the new token has its full
                // 7200 seconds left.
                return withToken(entry.getFirebaseInstallationId(), "new", 0);
            }

            @Override
            public PersistedInstallationEntry registerFidWithServer(PersistedInstallationEntry entry) {
                calls.add("register " + entry.getFirebaseInstallationId());
                // Registration returns fid-2 whatever id was sent, which lets the test see the id
                // change and the fid listeners fire.
                return withToken("fid-2", "new", 0);
            }
        };
    }

    /** A registered entry whose two-hour token was made the given seconds ago. */
    private PersistedInstallationEntry withToken(String id, String token, long ageSeconds) {
        // Creation time is now minus ageSeconds with a 7200 s lifetime: age 5400 leaves 1800 s,
        // and age 1800 leaves 5400 s.
        return stored(id, RegistrationStatus.REGISTERED).toBuilder().setAuthToken(token)
                .setTokenCreationEpochInSecs(Clock.getInstance().currentTimeSeconds() - ageSeconds)
                .setExpiresInSecs(7200).build();
    }

    private PersistedInstallationEntry stored(String id, RegistrationStatus status) {
        // Only id and status are set, and the id may be null, as the NOT_GENERATED case uses.
        return PersistedInstallationEntry.builder().setFirebaseInstallationId(id).setRegistrationStatus(status).build();
    }

    @Test
    public void fidGeneratorMakesWellFormedDistinctFids() {
        Set<String> fids = new HashSet<>();
        // Each of 200 fids must match the pattern, and the set size catches any repeat.
        for (int i = 0; i < 200; i++) {
            String fid = new FidGenerator().generateFid();
            // The pattern is 22 characters: one of c to f first, then URL-safe base64 characters;
            // the fid is passed as the message so a failure shows it.
            assertTrue(fid, fid.matches("[cdef][A-Za-z0-9_-]{21}"));
            fids.add(fid);
        }
        assertEquals(200, fids.size());
    }

    @Test
    public void refreshesTokenExpiringWithinTheHourAndLeavesLongerOnesAlone() {
        Installations installations = server();
        List<String> changedIds = new ArrayList<>();
        // changedIds collects ids reported to the fid listeners; a refresh keeps the id, so the
        // list must stay empty.
        installations.fidListeners.add(changedIds::add);
        TaskCompletionSource<String> idTask = new TaskCompletionSource<>();
        installations.listeners.add(new GetIdListener(idTask));
        // An age of 7200 - 1800 = 5400 s leaves 1800 s, under an hour, so the token has to be
        // refreshed.
        store.write(withToken("fid-1", "old", 7200 - 1800));

        new FidRegistrationTask(installations, false).run();

        assertEquals(List.of("refresh fid-1"), calls);
        assertEquals("new", store.read().getAuthToken());
        assertTrue(changedIds.isEmpty());
        assertEquals("fid-1", installations.cachedFid);
        // The GetIdListener's task completes with the stored id once the entry is reached.
        assertEquals("fid-1", idTask.getTask().getResult());

        // An age of 7200 - 5400 = 1800 s leaves 5400 s, over an hour, so no server call is made
        // and the stored token stays "fresh".
        store.write(withToken("fid-1", "fresh", 7200 - 3 * 1800));
        new FidRegistrationTask(installations, false).run();
        assertEquals(1, calls.size());
        assertEquals("fresh", store.read().getAuthToken());
    }

    @Test
    public void registersUnregisteredEntryAndReportsAnUnreachableServer() {
        Installations installations = server();
        List<String> changedIds = new ArrayList<>();
        installations.fidListeners.add(changedIds::add);
        store.write(stored("fid-1", RegistrationStatus.UNREGISTERED));

        // An UNREGISTERED entry takes the register path rather than the refresh one.
        new FidRegistrationTask(installations, false).run();

        assertEquals(List.of("register fid-1"), calls);
        assertEquals("fid-2", store.read().getFirebaseInstallationId());
        assertEquals(RegistrationStatus.REGISTERED, store.read().getRegistrationStatus());
        // The id went from fid-1 to fid-2, so the fid listeners hear the new id exactly once.
        assertEquals(List.of("fid-2"), changedIds);
        assertEquals("fid-2", installations.cachedFid);

        // The stand-in's own server can't be reached: the failure goes to the waiting handlers.
        Installations offline = new Installations(app, store, Clock.getInstance(), Runnable::run);
        List<Exception> failures = new ArrayList<>();
        // handleState returns false, so the handler keeps waiting on states; handleError returns
        // the result of add, which is true, and that is what lets it be removed after the error.
        offline.listeners.add(new ResponseHandler() {
            @Override
            public boolean handleState(PersistedInstallationEntry entry) {
                return false;
            }

            @Override
            public boolean handleError(Exception exception) {
                return failures.add(exception);
            }
        });
        store.write(stored("fid-3", RegistrationStatus.UNREGISTERED));
        new FidRegistrationTask(offline, false).run();
        assertEquals(1, failures.size());
        assertTrue(failures.get(0) instanceof InstallationException);
        assertTrue(offline.listeners.isEmpty());
        // The failed registration leaves the stored entry UNREGISTERED and caches no fid.
        assertEquals(RegistrationStatus.UNREGISTERED, store.read().getRegistrationStatus());
        assertNull(offline.cachedFid);
    }

    @Test
    public void persistedTokenHandlerPassesASettledEntrysIdOnly() {
        Installations installations = server();
        TaskCompletionSource<String> idTask = new TaskCompletionSource<>();
        GetIdListener handler = new GetIdListener(idTask);
        installations.listeners.add(handler);

        // Neither a NOT_GENERATED entry nor an exception completes the id task, and the handler
        // stays first in the list.
        installations.triggerOnStateReached(stored(null, RegistrationStatus.NOT_GENERATED));
        installations.triggerOnException(new IOException("offline"));
        assertFalse(idTask.getTask().isComplete());
        assertSame(handler, installations.listeners.get(0));

        // An UNREGISTERED entry already carries its id, so the task completes and the handler is
        // removed.
        installations.triggerOnStateReached(stored("fid-1", RegistrationStatus.UNREGISTERED));
        assertEquals("fid-1", idTask.getTask().getResult());
        assertTrue(installations.listeners.isEmpty());
    }
}
