/*
 * Value pair of an API key and a feature, compared and hashed on both fields so it can serve as a
 * map or set key.
 */
package app.gms.client;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

/**
 * A pair consisting of an {@link ApiKey} and a desired {@link Feature}.
 */
public final class FeatureKeyPair {
	public final ApiKey<?> key;
	public final Feature feature;

	public FeatureKeyPair(ApiKey key, Feature feature) {
		this.key = key;
		this.feature = feature;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj != null && obj instanceof FeatureKeyPair) {
			FeatureKeyPair other = (FeatureKeyPair) obj;
			return Objects.equal(this.key, other.key) && Objects.equal(this.feature, other.feature);
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		// The hash combines both fields in order and accepts nulls, matching equals, which also
		// treats two null fields as equal.
		return Arrays.hashCode(new Object[] { this.key, this.feature });
	}

	@Override
	public final String toString() {
		Objects.ToStringHelper helper = Objects.toStringHelper(this);
		helper.add("key", this.key);
		helper.add("feature", this.feature);
		return helper.toString();
	}
}
