package app.gms.client;

import common.ApiFeature;

/**
 * Keeps the builder that produced it, together with the settings it carried.
 */
public final class BuilderTaskApiCall extends TaskApiCall {
	public final TaskApiCall.TaskApiCallBuilder builder;

	public BuilderTaskApiCall(
		TaskApiCall.TaskApiCallBuilder builder, ApiFeature[] features,
		boolean autoResolve, int i) {
		super(features, autoResolve, i);
		this.builder = builder;
	}
}
