// Stand-in: an ads SDK internal state type that app/ads/AdUtils names for a field only.
package internal;

public final class AdState {
}
