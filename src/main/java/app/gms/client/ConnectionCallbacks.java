/*
 * Callbacks for a connection being established or suspended with a cause.
 */
package app.gms.client;

import android.os.Bundle;

/**
 * 연결 Callback 인터페이스
 */
public interface ConnectionCallbacks {
	void onConnectionSuspended(int cause);

	void onConnected(Bundle connectionHint);
}
