package app.gms.client;

import java.util.Arrays;

import common.ApiFeature;
import support.ObjectHelper;

/**
 * A pair consisting of an {@link ApiKey} and a desired {@link ApiFeature}.
 */
public final class FeatureKeyPair {
	public final ApiKey<?> key;
	public final ApiFeature feature;

	public FeatureKeyPair(ApiKey key, ApiFeature feature) {
		this.key = key;
		this.feature = feature;
	}

	@Override
	public final boolean equals(Object feature) {
		// Equal only when both key and feature are equal; null and other types are never equal.
		if (feature != null && feature instanceof FeatureKeyPair) {
			FeatureKeyPair other = (FeatureKeyPair) feature;
			return ObjectHelper.equal(this.key, other.key) && ObjectHelper.equal(this.feature, other.feature);
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		// Uses the same two fields as equals, so equal pairs hash alike; unlike ApiKey, it is
		// recomputed on every call.
		return Arrays.hashCode(new Object[] { this.key, this.feature });
	}

	@Override
	public final String toString() {
		// Gives a string naming both key and feature.
		ObjectHelper.ToStringBuilder helper = new ObjectHelper.ToStringBuilder(this);
		helper.add("key", this.key);
		helper.add("feature", this.feature);
		return helper.toString();
	}
}
