/*
 * Adapts a TaskApiCallBuilder into a TaskApiCall. It passes the builder's features, auto-resolve
 * flag and minimum version to the base class and keeps the builder for its execute body.
 */
package app.gms.client;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BuilderTaskApiCall extends TaskApiCall {
	public final TaskApiCall.TaskApiCallBuilder builder;

	public BuilderTaskApiCall(
		TaskApiCall.TaskApiCallBuilder builder, Feature[] features,
		boolean autoResolve, int featureVersion) {
		super(features, autoResolve, featureVersion);
		this.builder = builder;
	}

	/**
	 * Runs the body the builder was given.
	 */
	@Override
	public final void doExecute(Object client, TaskCompletionSource source) throws RemoteException {
		this.builder.execute.accept(client, source);
	}
}
