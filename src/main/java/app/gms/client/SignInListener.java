package app.gms.client;

/**
 * Marks the receiver of sign-in results that SignInCoordinator reports to.
 */
public interface SignInListener {}
