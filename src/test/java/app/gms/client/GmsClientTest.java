/*
 * Checks API key and feature-pair equality, how connection failures and sign-in results reach the
 * manager through its handler, and the task API call builder. setUp registers a connection for one
 * sign-in client under a fixed key and points the helper at it, so failures are read from
 * connection.failure after the main looper runs.
 */
package app.gms.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.internal.ClientSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import api.ApiManager;
import api.ApiSpec;
import api.ClientConnection;
import signin.SignInSettings;
import signinrpc.SignInServiceClient;

@RunWith(RobolectricTestRunner.class)
public class GmsClientTest {
    private final ApiSpec<SignInSettings> api = new ApiSpec<>("api");
    private final SignInSettings options = new SignInSettings();
    /**
     * A key is built from the spec, its options and an account name; a second spec with the same
     * name still gives an unequal key.
     */
    private final ApiKey<SignInSettings> key = new ApiKey<>(api, options, "user");
    private final ClientSettings config = new ClientSettings(null, Collections.emptySet(), Collections.emptyMap(), 0, null, null, null, null);
    private Context context;
    private ApiManager manager;
    private SignInServiceClient client;
    private ClientConnection connection;
    private ApiConnectionHelper helper;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        manager = new ApiManager(Looper.getMainLooper());
        client = new SignInServiceClient(context, config, 7);
        connection = new ClientConnection(manager, client);
        // The connection sits in the manager's map under the same key the helper is given.
        manager.connections.put(key, connection);
        helper = new ApiConnectionHelper(manager, client, key);
    }

    @Test
    public void apiKeyAndFeatureKeyPairCompareByParts() {
        ApiKey<SignInSettings> same = new ApiKey<>(api, options, "user");
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        assertNotEquals(key, new ApiKey<>(api, options, "other"));
        assertNotEquals(key, new ApiKey<>(api, options, null));
        assertEquals(new ApiKey<>(api, options, null), new ApiKey<>(api, options, null));
        assertNotEquals(key, new ApiKey<>(new ApiSpec<>("api"), options, "user"));

        FeatureKeyPair pair = new FeatureKeyPair(key, new Feature("feature", 1));
        FeatureKeyPair samePair = new FeatureKeyPair(same, new Feature("feature", 1));
        assertEquals(pair, samePair);
        assertEquals(pair.hashCode(), samePair.hashCode());
        assertNotEquals(pair, new FeatureKeyPair(key, new Feature("feature", 2)));
    }

    @Test
    public void failedConnectReachesTheManagerOnItsHandler() {
        client.connect(helper);
        // Nothing is delivered inline: the failure is posted to the manager's handler and waits
        // for the looper.
        assertNull(connection.failure);

        shadowOf(Looper.getMainLooper()).idle();
        // No service is bound in the test environment, so the posted failure carries
        // SERVICE_MISSING.
        assertEquals(ConnectionResult.SERVICE_MISSING, connection.failure.getErrorCode());

        // Sign-out also passes through the handler and leaves a disconnect message naming the
        // client class.
        client.onUserSignOut(new ApiManagerCallbacks(connection));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("signinrpc.SignInServiceClient disconnecting because it was signed out.",
                client.lastDisconnectMessage);
    }

    @Test
    public void signInCoordinatorHandsTheResponseToItsCallbacksOnTheHandler() {
        SignInCoordinator coordinator = new SignInCoordinator(context, new Handler(Looper.getMainLooper()), config);
        SignInServiceClient signInClient = new SignInServiceClient(context, config, 7);
        // The coordinator gets a second sign-in client of its own, distinct from the one the
        // helper reports for.
        coordinator.client = signInClient;
        coordinator.callbacks = helper;

        // The sign-in service is gone on this device: the failure is posted, not delivered inline.
        coordinator.onConnected(null);
        assertNull(connection.failure);

        shadowOf(Looper.getMainLooper()).idle();
        // The failed sign-in arrives as INTERNAL_ERROR, disconnects the helper's client with a
        // message naming its class, and disconnects the coordinator's client with a plain message.
        assertEquals(ConnectionResult.INTERNAL_ERROR, connection.failure.getErrorCode());
        assertTrue(client.lastDisconnectMessage,
                client.lastDisconnectMessage.startsWith("onSignInFailed for signinrpc.SignInServiceClient with "));
        assertEquals("disconnect", signInClient.lastDisconnectMessage);
    }

    @Test
    public void taskApiCallBuilderBuildsACallThatRunsItsBody() throws Exception {
        TaskApiCall.TaskApiCallBuilder<String, Integer> builder = new TaskApiCall.TaskApiCallBuilder<>();
        // Building without an execute body is rejected.
        assertThrows(IllegalArgumentException.class, builder::build);

        // The body receives the client and the completion source; here it sets the client string's
        // length, so "abc" yields 3.
        builder.execute = (client, source) -> source.setResult(client.length());
        TaskApiCall<String, Integer> call = builder.build();
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        call.doExecute("abc", source);

        assertEquals(Integer.valueOf(3), source.getTask().getResult());
    }
}
