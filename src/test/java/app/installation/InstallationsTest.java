package app.installation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.a_2;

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
import store.EntryStore;
import store.InstallationEntry;
import store.InstallationEntryData;
import store.InstallationState.Status;

@RunWith(RobolectricTestRunner.class)
public class InstallationsTest {
    private EntryStore store;
    private CoreApp app;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        app = new CoreApp(RuntimeEnvironment.getApplication());
        store = new EntryStore(app.context);
    }

    /** Installations whose server registers as fid-2 and hands out the token "new". */
    private a_2 server() {
        return new a_2(app, store, Clock.getInstance(), Runnable::run) {
            @Override
            public InstallationEntry a(InstallationEntry entry) {
                calls.add("refresh " + entry.getId());
                return withToken(entry.getId(), "new");
            }

            @Override
            public InstallationEntry h(InstallationEntry entry) {
                calls.add("register " + entry.getId());
                return withToken("fid-2", "new");
            }
        };
    }

    private InstallationEntryData withToken(String id, String token) {
        InstallationEntryData entry = stored(id, Status.REGISTERED);
        entry.authToken = token;
        entry.tokenCreatedSeconds = Clock.getInstance().currentTimeSeconds();
        entry.expiresInSeconds = 7200;
        return entry;
    }

    private InstallationEntryData stored(String id, Status status) {
        InstallationEntryData entry = new InstallationEntryData();
        entry.id = id;
        entry.status = status;
        return entry;
    }

    private InstallationEntryData read() {
        return (InstallationEntryData) store.read();
    }

    @Test
    public void fidGeneratorMakesWellFormedDistinctFids() {
        Set<String> fids = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            String fid = new FidGenerator().generateFid();
            assertTrue(fid, fid.matches("[cdef][A-Za-z0-9_-]{21}"));
            fids.add(fid);
        }
        assertEquals(200, fids.size());
    }

    @Test
    public void refreshesTokenExpiringWithinTheHourAndLeavesLongerOnesAlone() {
        a_2 installations = server();
        List<String> changedIds = new ArrayList<>();
        installations.k.add(changedIds::add);
        TaskCompletionSource<String> idTask = new TaskCompletionSource<>();
        installations.listeners.add(new PersistedTokenHandler(idTask));
        InstallationEntryData expiring = withToken("fid-1", "old");
        expiring.tokenCreatedSeconds -= 7200 - 1800;
        store.write(expiring);

        new FidRegistrationTask(installations, false).run();

        assertEquals(List.of("refresh fid-1"), calls);
        assertEquals("new", read().authToken);
        assertTrue(changedIds.isEmpty());
        assertEquals("fid-1", installations.j);
        assertEquals("fid-1", idTask.getTask().getResult());

        InstallationEntryData fresh = withToken("fid-1", "fresh");
        fresh.tokenCreatedSeconds -= 7200 - 3 * 1800;
        store.write(fresh);
        new FidRegistrationTask(installations, false).run();
        assertEquals(1, calls.size());
        assertEquals("fresh", read().authToken);
    }

    @Test
    public void registersUnregisteredEntryAndReportsAnUnreachableServer() {
        a_2 installations = server();
        List<String> changedIds = new ArrayList<>();
        installations.k.add(changedIds::add);
        store.write(stored("fid-1", Status.UNREGISTERED));

        new FidRegistrationTask(installations, false).run();

        assertEquals(List.of("register fid-1"), calls);
        assertEquals("fid-2", read().id);
        assertEquals(Status.REGISTERED, read().status);
        assertEquals(List.of("fid-2"), changedIds);
        assertEquals("fid-2", installations.j);

        // The stand-in's own server can't be reached: the failure goes to the waiting handlers.
        a_2 offline = new a_2(app, store, Clock.getInstance(), Runnable::run);
        List<Exception> failures = new ArrayList<>();
        offline.listeners.add(new ResponseHandler() {
            @Override
            public boolean handleState(InstallationEntry entry) {
                return false;
            }

            @Override
            public boolean handleError(Exception exception) {
                return failures.add(exception);
            }
        });
        store.write(stored("fid-3", Status.UNREGISTERED));
        new FidRegistrationTask(offline, false).run();
        assertEquals(1, failures.size());
        assertTrue(failures.get(0) instanceof InstallationException);
        assertTrue(offline.listeners.isEmpty());
        assertEquals(Status.UNREGISTERED, read().status);
        assertNull(offline.j);
    }

    @Test
    public void persistedTokenHandlerPassesASettledEntrysIdOnly() {
        a_2 installations = server();
        TaskCompletionSource<String> idTask = new TaskCompletionSource<>();
        PersistedTokenHandler handler = new PersistedTokenHandler(idTask);
        installations.listeners.add(handler);

        installations.j(stored(null, Status.NOT_GENERATED));
        installations.i(new IOException("offline"));
        assertFalse(idTask.getTask().isComplete());
        assertSame(handler, installations.listeners.get(0));

        installations.j(stored("fid-1", Status.UNREGISTERED));
        assertEquals("fid-1", idTask.getTask().getResult());
        assertTrue(installations.listeners.isEmpty());
    }
}
