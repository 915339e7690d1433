// Stand-in for the KDDI KLoP2 library: the library's foreground service. The static c is the running
// instance (null when the service is not running), which the app checks before stopping it.
package com.kddi.android.klop2.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class KLoP2ForegroundService extends Service {
    @Nullable
    public static volatile KLoP2ForegroundService c;

    @Override
    public void onCreate() {
        super.onCreate();
        c = this;
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (c == this) {
            c = null;
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
