// Stand-in: Play services' GoogleApiManager as the gms client copies reach it (its fields are
// private there): the handler connection work runs on and the connections by API key.
package api;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.gms.client.ApiKey;

public class ApiManager {
    public final Handler handler;
    public final Map<ApiKey<?>, ClientConnection> connections = new ConcurrentHashMap<>();

    public ApiManager(Looper looper) {
        this.handler = new Handler(looper);
    }
}
