// Stand-in: the receiving side of Play services' sign-in callbacks (ISignInCallbacks stub), which
// SignInCoordinator extends.
package signinrpc;

/**
 * Is empty, unlike Play services' stub, which extends Binder and declares the callbacks.
 */
public abstract class SignInCallbacksStub {
}
