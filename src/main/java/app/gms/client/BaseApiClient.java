package app.gms.client;

/**
 * Base of the API clients (Play services' GoogleApi); a client adds nothing to it.
 */
public abstract class BaseApiClient {}
