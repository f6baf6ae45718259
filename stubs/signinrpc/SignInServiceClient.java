// Stand-in: Play services' SignInClientImpl: the sign-in client with its settings and client id,
// on a device without Play services (see com.google.android.gms.common.internal.b_2).
package signinrpc;

import android.content.Context;

import signin.SignInHandle;
import support.ClientConfig;

public class SignInServiceClient extends com.google.android.gms.common.internal.b_2 implements SignInHandle {
    public final ClientConfig clientConfig;
    public final Integer clientId;

    public SignInServiceClient(Context context, ClientConfig clientConfig, Integer clientId) {
        super(context);
        this.clientConfig = clientConfig;
        this.clientId = clientId;
    }
}
