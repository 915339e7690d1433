/*
 * Registers a GNSS status callback with the location manager, so that its events are delivered on
 * the given executor.
 */
package com.android.alog;

import android.location.GnssStatus;
import android.location.LocationManager;

import java.util.concurrent.Executor;

public final class GnssCallbackRegistrar {
    public static void registerGnssCallback(LocationManager locationManager, Executor executor,
            GnssStatus.Callback callback) {
        locationManager.registerGnssStatusCallback(executor, callback);
    }
}
