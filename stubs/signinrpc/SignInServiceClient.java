// Stand-in: Play services' SignInClientImpl: the sign-in client with its settings and client id,
// on a device without Play services (see api.BaseServiceClient).
package signinrpc;

import android.content.Context;

import com.google.android.gms.common.internal.ClientSettings;

import api.BaseServiceClient;
import signin.SignInHandle;

public class SignInServiceClient extends BaseServiceClient implements SignInHandle {
    public final ClientSettings clientSettings;
    public final Integer clientId;

    public SignInServiceClient(Context context, ClientSettings clientSettings, Integer clientId) {
        super(context);
        this.clientSettings = clientSettings;
        this.clientId = clientId;
    }
}
