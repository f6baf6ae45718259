// Stand-in: Play services' GoogleApiManager as the gms client copies reach it (its fields are
// private there): the handler connection work runs on (A) and the connections by API key (x).
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.gms.client.ApiKey;

public class b_2 {
    public final Handler A;
    public final Map<ApiKey<?>, e_2> x = new ConcurrentHashMap<>();

    public b_2(Looper looper) {
        this.A = new Handler(looper);
    }
}
