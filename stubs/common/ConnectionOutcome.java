// Stand-in: Play services' ConnectionResult under the name the gms client copies use; it hands on
// to the served class.
package common;

import android.app.PendingIntent;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionOutcome {
    public final ConnectionResult result;

    public ConnectionOutcome(int statusCode) {
        result = new ConnectionResult(statusCode);
    }

    public ConnectionOutcome(int statusCode, PendingIntent resolution) {
        result = new ConnectionResult(statusCode, resolution);
    }

    public boolean isSuccess() {
        return result.isSuccess();
    }

    @Override
    public String toString() {
        return result.toString();
    }
}
