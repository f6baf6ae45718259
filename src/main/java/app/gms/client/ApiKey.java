/*
 * Identifies an API client by its API, options and account name, so equal triples find the same
 * entry in the manager's connections map.
 */
package app.gms.client;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

import api.ApiSpec;

public final class ApiKey<O extends Api.ApiOptions> {
	public final int hash;
	public final ApiSpec<O> api;
	public final O options;
	public final String accountName;

	public ApiKey(ApiSpec<O> api, O options, String accountName) {
		this.api = api;
		this.options = options;
		this.accountName = accountName;
		// The hash is computed once from all three final fields, so it stays consistent with
		// equals; null fields are accepted by both.
		this.hash = Arrays.hashCode(new Object[] {this.api, this.options, accountName});
	}

	@Override
	public final int hashCode() {
		return this.hash;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == null) {
			return false;
		} else if (o == this) {
			return true;
		} else if (!(o instanceof ApiKey)) {
			return false;
		} else {
			ApiKey other = (ApiKey) o;
			return Objects.equal(this.api, other.api) && Objects.equal(this.options, other.options)
				&& Objects.equal(this.accountName, other.accountName);
		}
	}
}
