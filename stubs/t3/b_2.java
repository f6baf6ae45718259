// Stand-in for the parts of datatransport's CctTransportBackend (transport-backend-cct; the served
// class and its request and response types are package-private) that
// app.dispatch.ActionDispatcher's upload reaches: the body encoder, which is the served
// BatchedLogRequest JSON encoder, the read timeout, and the request and response of one upload.
package t3;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

public final class b_2 {
    /** Writes a request body as JSON. */
    public final DataEncoder a = BatchedLogRequest.createDataEncoder();
    /** The read timeout of an upload, in milliseconds. */
    public final int g;

    public b_2(int readTimeout) {
        this.g = readTimeout;
    }

    /** One upload: a is where it goes, b the body, c the API key or null. */
    public static final class a_2 {
        public final URL a;
        public final BatchedLogRequest b;
        public final String c;

        public a_2(URL a, BatchedLogRequest b, String c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }

    /** The answer to an upload: its status, where it redirects to, and how long to wait before the next. */
    public static final class b_3 {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public b_3(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
