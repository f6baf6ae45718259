/*
 * Checks that the batched-request, client-info, Android client-info and network-info encoders
 * write each field under its JSON name. The test nests one event with network info in one request
 * in one batch, encodes the batch and reads back the request's source and the network type and
 * subtype. It then encodes a ClientInfo, first without and then with device details, and compares
 * every device field. All checks go through one DataEncoder, so each type is handled by whichever
 * encoder is registered for its class.
 */
package transport;

import static org.junit.Assert.assertEquals;

import com.google.android.datatransport.cct.internal.AutoBatchedLogRequestEncoder;
import com.google.android.datatransport.cct.internal.ClientInfo.ClientType;
import com.google.android.datatransport.cct.internal.LogEvent;
import com.google.android.datatransport.cct.internal.LogRequest;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncodersTest {

    @Test
    @SuppressWarnings("unchecked")
    public void batchedRequestAndClientInfoEncodeEachFieldUnderItsName() throws Exception {
        NetworkConnectionInfo network = NetworkConnectionInfo.builder()
                .setNetworkType(NetworkConnectionInfo.NetworkType.WIFI)
                .setMobileSubtype(NetworkConnectionInfo.MobileSubtype.LTE).build();
        // The event's payload is the empty JSON object "{}". The times 1 to 4 are small distinct
        // numbers, so no field can be mistaken for another.
        LogEvent event = LogEvent.jsonBuilder("{}").setEventTimeMs(1).setEventUptimeMs(2).setTimezoneOffsetSeconds(0)
                .setNetworkConnectionInfo(network).build();
        LogRequest request = LogRequest.builder().setRequestTimeMs(3).setRequestUptimeMs(4).setSource(7)
                .setLogEvents(Collections.singletonList(event)).build();
        // As the CCT backend builds its encoder, with these files' encoders for their types.
        DataEncoder encoder = new JsonDataEncoderBuilder()
                .configureWith(AutoBatchedLogRequestEncoder.CONFIG)
                .registerEncoder(BatchedLogRequest.class, BatchedLogRequestEncoder.INSTANCE)
                .registerEncoder(ClientInfo.class, ClientInfoEncoder.INSTANCE)
                .registerEncoder(AndroidClientInfo.class, AndroidClientInfoEncoder.INSTANCE)
                .registerEncoder(network.getClass(), NetworkInfoEncoder.INSTANCE)
                .build();

        JSONObject batch = new JSONObject(encoder.encode(new BatchedLogRequest(Collections.singletonList(request))));
        // The batch keeps its requests under logRequest, and each request keeps its events under
        // logEvent; index 0 is the single request and event built above.
        JSONObject sent = batch.getJSONArray("logRequest").getJSONObject(0);
        // 7 is the source set on the request, which is written under the name logSource.
        assertEquals(7, sent.getInt("logSource"));
        JSONObject info = sent.getJSONArray("logEvent").getJSONObject(0).getJSONObject("networkConnectionInfo");
        assertEquals("WIFI", info.getString("networkType"));
        assertEquals("LTE", info.getString("mobileSubtype"));

        // The enum is written by its name, and a null androidClientInfo still appears as JSON null
        // rather than being left out.
        JSONObject client = new JSONObject(encoder.encode(new ClientInfo(ClientType.ANDROID_FIREBASE, null)));
        assertEquals("ANDROID_FIREBASE", client.getString("clientType"));
        assertEquals(JSONObject.NULL, client.get("androidClientInfo"));

        // All twelve values differ, so a field written under another field's name would fail its
        // own assertion below.
        AndroidClientInfo device = new AndroidClientInfo(30, "Pixel", "hw", "dev", "prod", "build", "Maker",
                "fp", "ko_KR", "KR", "45005", "12");
        JSONObject android = new JSONObject(encoder.encode(new ClientInfo(ClientType.ANDROID_FIREBASE, device)))
                .getJSONObject("androidClientInfo");
        assertEquals(30, android.getInt("sdkVersion"));
        assertEquals("Pixel", android.getString("model"));
        assertEquals("hw", android.getString("hardware"));
        assertEquals("dev", android.getString("device"));
        assertEquals("prod", android.getString("product"));
        assertEquals("build", android.getString("osBuild"));
        assertEquals("Maker", android.getString("manufacturer"));
        assertEquals("fp", android.getString("fingerprint"));
        assertEquals("ko_KR", android.getString("locale"));
        assertEquals("KR", android.getString("country"));
        assertEquals("45005", android.getString("mccMnc"));
        assertEquals("12", android.getString("applicationBuild"));
    }
}
