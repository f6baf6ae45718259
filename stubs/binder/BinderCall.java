// Stand-in: Play services' binder call that AndroidCompat retries under a cleared calling identity.
package binder;

public interface BinderCall {
    Object call();
}
