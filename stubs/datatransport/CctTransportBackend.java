// Stand-in for the parts of datatransport's CctTransportBackend (transport-backend-cct; the served
// class and its request and response types are package-private) that
// app.dispatch.ActionDispatcher's upload reaches: the body encoder, which is the served
// BatchedLogRequest JSON encoder, the read timeout, and the request and response of one upload.
package datatransport;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

public final class CctTransportBackend {
    /** Writes a request body as JSON. */
    public final DataEncoder dataEncoder = BatchedLogRequest.createDataEncoder();
    /** The read timeout of an upload, in milliseconds. */
    public final int readTimeout;

    public CctTransportBackend(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    /** One upload: where it goes, the body, and the API key or null. */
    public static final class HttpRequest {
        public final URL url;
        public final BatchedLogRequest requestBody;
        public final String apiKey;

        public HttpRequest(URL url, BatchedLogRequest requestBody, String apiKey) {
            this.url = url;
            this.requestBody = requestBody;
            this.apiKey = apiKey;
        }
    }

    /** The answer to an upload: its status, where it redirects to, and how long to wait before the next. */
    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
