/*
 * Generic client type over API options that adds nothing to BaseApiClient.
 */
package app.gms.client;

import com.google.android.gms.common.api.Api;

public final class ApiClient<O extends Api.ApiOptions> extends BaseApiClient {}
