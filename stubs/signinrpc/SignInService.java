// Stand-in: Play services' remote sign-in service (ISignInService).
package signinrpc;

import android.os.RemoteException;

public interface SignInService {
    void signIn(SignInRequest request, SignInCallbacksStub callbacks) throws RemoteException;
}
