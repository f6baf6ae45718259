/*
 * Describes one remote call on a client of type A that completes a task with ResultT, along with
 * the features it needs and its minimum feature version. The builder collects these, and build
 * yields a BuilderTaskApiCall.
 */
package app.gms.client;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskApiCall<A, ResultT> {
	public final Feature[] features;
	public final boolean autoResolve;
	public final int featureVersion;

	public TaskApiCall(Feature[] features, boolean autoResolve, int featureVersion) {
		this.features = features;
		// Auto-resolve holds only when features are given: a builder left at its defaults has a
		// null feature list, so its true default becomes false here.
		this.autoResolve = features != null && autoResolve;
		this.featureVersion = featureVersion;
	}

	/**
	 * Runs the call on the connected client; its body completes the task of source.
	 */
	public abstract void doExecute(A client, TaskCompletionSource<ResultT> source) throws RemoteException;

	public static class TaskApiCallBuilder<A, L> {
		public com.google.android.gms.common.api.internal.RemoteCall<A, TaskCompletionSource<L>> execute;
		public Feature[] featureList;
		public boolean autoResolveDefault = true;
		public int minVersion = 0;

		public TaskApiCallBuilder() {
		}

		/**
		 * TaskApiCall 빌드
		 */
		@RecentlyNonNull
		public TaskApiCall<A, L> build() {
			// The execute field must be set before build() is called.
			Preconditions.checkArgument(this.execute != null, "execute parameter required");
			return new BuilderTaskApiCall(this, this.featureList, this.autoResolveDefault,
				this.minVersion);
		}
	}
}
