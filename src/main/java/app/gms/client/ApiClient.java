package app.gms.client;

import api.ApiSpec;

/**
 * Ties the client to one options type; it adds nothing to BaseApiClient.
 */
public final class ApiClient<O extends ApiSpec.Options> extends BaseApiClient {}
