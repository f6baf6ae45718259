// Stand-in: the listener of an ad video view in the Google ads SDK (not served).
package adsimpl;

public interface VideoListener {
}
