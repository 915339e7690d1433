/*
 * Merges fused and raw GPS location updates into one stream for a SensorDataProvider. A single
 * ProviderLocationListener serves as the sink for both sources. While fused updates run, incoming
 * fixes can stop the fused provider and, when fallbackActive is set, hand over to GPS. Every fix
 * is then forwarded to the SensorDataProvider at most once per 500 ms. A GNSS status callback
 * copies per-satellite data into that provider's buffer. Start and stop events enable or disable
 * each source, and running means a sink is set.
 */
package app.location;

import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;


import com.sysazo.components.positioning2.location.SensorDataProvider;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class PositionSource {
    public ProviderLocationListener sink;
    public final Context context;
    /**
     * Counts consecutive fused fixes arriving less than 2 s apart and decides when to switch to
     * GPS.
     */
    public int fixCount = 0;
    public boolean fusedEnabled = true;
    public FusedLocationProvider fusedProvider;
    public final LegacyLocationManager gpsProvider;
    public boolean gpsEnabled = true;
    public Location lastLocation;
    public SensorDataProvider listener;
    public long interval;
    public Looper looper;
    /**
     * Only while this is true do fused fixes count toward the switch, and only then does a switch
     * start GPS.
     */
    public boolean fallbackActive = false;
    public final ReentrantLock lock = new ReentrantLock(true);

    public final class SatelliteStatusCallback extends GnssStatus.Callback {
        SatelliteStatusCallback() {
        }

        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            super.onSatelliteStatusChanged(status);
            SensorDataProvider spp = PositionSource.this.listener;
            if (spp != null) {
                int i;
                int count = status.getSatelliteCount();
                // A fresh list is built for each callback and then swapped in whole, so readers of
                // the buffer never see a half-filled list.
                ArrayList<SatelliteInfo> satellites = new ArrayList<>(count);
                for (i = 0; i < count; i++) {
                    SatelliteInfo svInfo = new SatelliteInfo();
                    svInfo.svid = status.getSvid(i);
                    svInfo.usedInFix = status.usedInFix(i);
                    svInfo.azimuthDegrees = status.getAzimuthDegrees(i);
                    svInfo.elevationDegrees = status.getElevationDegrees(i);
                    svInfo.cn0DbHz = status.getCn0DbHz(i);
                    svInfo.constellationType = status.getConstellationType(i);
                    status.hasAlmanacData(i);
                    status.hasEphemerisData(i);
                    satellites.add(svInfo);
                }
                // Synchronizing on the provider matches the locking used when forwarding
                // locations, so the buffer swap and the sensor update do not interleave.
                synchronized (spp) {
                    spp.buffer = satellites;
                }
            }
        }
    }

    public final class ProviderLocationListener implements LocationListener, FusedLocationProvider.FusedLocationSink {
        final PositionSource owner = PositionSource.this;

        public ProviderLocationListener() {
        }

        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                long timeDelta;
                // The first fix has no predecessor and gets a delta of 0, which resets fixCount
                // below. The delta is measured against the last fix from either source.
                if (PositionSource.this.lastLocation == null) {
                    timeDelta = 0;
                } else {
                    timeDelta = location.getTime() - PositionSource.this.lastLocation.getTime();
                }
                PositionSource.this.lastLocation = location;
                // The provider type is 0 for unknown, 1 for "gps" and 2 for "fused".
                int providerType = 0;
                String provider = location.getProvider();
                if (TextUtils.equals(provider, "gps")) {
                    providerType = 1;
                } else if (TextUtils.equals(provider, "fused")) {
                    providerType = 2;
                }
                // The switching checks run only while fused is enabled and its provider is
                // actually active.
                if (PositionSource.this.fusedEnabled && PositionSource.this.fusedProvider != null && PositionSource.this.fusedProvider.isActive()) {
                    // The else branch handles a GPS fix more accurate than 100 m while fallback is
                    // off. There, fused updates are simply stopped.
                    if (providerType != 1 || PositionSource.this.fallbackActive || !(location.getAccuracy() < 100.0f)) {
                        if (providerType == 2 && PositionSource.this.fallbackActive) {
                            // Only deltas strictly between 0 and 2000 ms extend the streak. Any
                            // gap, repeated timestamp or out-of-order fix resets it.
                            if (0 >= timeDelta || timeDelta >= 2000) {
                                PositionSource.this.fixCount = 0;
                            } else {
                                PositionSource.this.fixCount = PositionSource.this.fixCount + 1;
                            }
                            // The switch happens on the sixth consecutive fix. For example, fused
                            // fixes 1000 ms apart after a reset give counts 1 through 6, and the
                            // sixth stops fused and starts GPS.
                            if (5 < PositionSource.this.fixCount) {
                                PositionSource.this.lock.lock();
                                try {
                                    if (PositionSource.this.fusedProvider != null) {
                                        PositionSource.this.fusedProvider.stop();
                                    }
                                    if (PositionSource.this.fallbackActive) {
                                        PositionSource.this.startGps();
                                    }
                                } finally {
                                    PositionSource.this.lock.unlock();
                                }
                            }
                        }
                    } else {
                        // Both the stop and the GPS start run under this object's lock, so
                        // start/stop events cannot interleave with the handover.
                        PositionSource.this.lock.lock();
                        try {
                            if (PositionSource.this.fusedProvider != null) {
                                PositionSource.this.fusedProvider.stop();
                            }
                            if (PositionSource.this.fallbackActive) {
                                PositionSource.this.startGps();
                            }
                        } finally {
                            PositionSource.this.lock.unlock();
                        }
                    }
                }
                // Every non-null fix is forwarded, whichever branch ran above. For example, fixes
                // arriving 300 ms apart pass the throttle every second time.
                SensorDataProvider spp = PositionSource.this.listener;
                if (spp != null) {
                    synchronized (spp) {
                        long now = System.currentTimeMillis();
                        // Forward at most one location every 500 ms
                        if (now - spp.lastNotifiedTime >= 500) {
                            spp.updateSensorData(now, location, spp.collectSensorData());
                            spp.lastNotifiedTime = now;
                        }
                    }
                }
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            SensorDataProvider spp = PositionSource.this.listener;
            // Only changes to the "gps" provider are reported, as status code 1.
            if (spp != null && TextUtils.equals(provider, "gps")) {
                spp.listener.onStatusChanged(1, true);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            SensorDataProvider spp = PositionSource.this.listener;
            if (spp != null && TextUtils.equals(provider, "gps")) {
                spp.listener.onStatusChanged(1, false);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

    public PositionSource(Context context) {
        this.context = context;
        this.gpsProvider = new LegacyLocationManager(context);
    }

    /**
     * Event 1 starts GPS updates if tracking runs and fusedEnabled was false, then sets
     * fusedEnabled. Event 2 restarts fused updates if tracking runs and gpsEnabled was false, then
     * sets gpsEnabled.
     */
    public void onStartEvent(int event) {
        this.lock.lock();
        try {
            // Any other event value matches no case and changes nothing.
            switch (event - 1) {
                case 0:
                    if (isRunning() && !this.fusedEnabled) {
                        startGps();
                    }
                    this.fusedEnabled = true;
                    break;
                case 1:
                    if (isRunning() && !this.gpsEnabled) {
                        restartFused();
                    }
                    this.gpsEnabled = true;
                    break;
            }
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Event 1 stops GPS updates if tracking runs with fusedEnabled set, then clears fusedEnabled.
     * Event 2 stops the fused provider if tracking runs with gpsEnabled set, then clears
     * gpsEnabled.
     */
    public void onStopEvent(int event) {
        this.lock.lock();
        try {
            switch (event - 1) {
                case 0:
                    if (isRunning() && this.fusedEnabled) {
                        stopGps();
                    }
                    this.fusedEnabled = false;
                    break;
                case 1:
                    if (isRunning() && this.gpsEnabled && this.fusedProvider != null) {
                        this.fusedProvider.stop();
                    }
                    this.gpsEnabled = false;
                    break;
            }
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Running means a sink is set. Both providers' listeners compare against this state.
     */
    public boolean isRunning() {
        this.lock.lock();
        try {
            return this.sink != null;
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Does nothing when not running. Otherwise both sources are stopped before the sink, listener
     * and looper are cleared, so no callback outlives its registration.
     */
    public void stopTracking() {
        this.lock.lock();
        try {
            if (!isRunning()) {
                return;
            }
            if (this.fusedProvider != null) {
                this.fusedProvider.stop();
            }
            stopGps();
            this.sink = null;
            this.listener = null;
            this.looper = null;
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Creates the fused provider lazily and returns false when no sink is set. A false result from
     * start also notifies the listener with onFinished.
     */
    public boolean restartFused() {
        boolean started;
        this.lock.lock();
        try {
            if (this.fusedProvider == null) {
                this.fusedProvider = new FusedLocationProvider(this.context);
            }
            ProviderLocationListener currentSink = this.sink;
            if (currentSink == null) {
                return false;
            }
            // The fused provider refuses to start when permission is missing or it is already
            // active, which also ends in onFinished.
            started = this.fusedProvider.start(this.interval, this.looper, currentSink);
            if (started) {
                // A fresh start clears the streak, so switching to GPS needs six new consecutive
                // fused fixes.
                this.fixCount = 0;
            } else {
                SensorDataProvider spp = this.listener;
                if (spp != null) {
                    spp.listener.onFinished();
                }
            }
        } finally {
            this.lock.unlock();
        }
        return started;
    }

    /**
     * Does not take this object's lock itself. Only the GPS manager's lock is held while
     * registering, so callers needing atomicity with other state hold this lock already.
     */
    public boolean startGps() {
        ProviderLocationListener currentSink = this.sink;
        if (currentSink == null) {
            return false;
        }
        boolean didStart = false;
        Looper currentLooper = this.looper;
        SatelliteStatusCallback callback = new SatelliteStatusCallback();
        this.gpsProvider.lock.lock();
        try {
            // The listener and callback fields are set before registering, so isActive reads true
            // as soon as registration begins.
            if (this.gpsProvider.isGpsAvailable() && !this.gpsProvider.isActive()) {
                this.gpsProvider.gpsListener = currentSink;
                this.gpsProvider.gnssCallback = callback;
                this.gpsProvider.locationManager.registerGnssStatusCallback(callback);
                this.gpsProvider.injectGpsAssistance();
                // A minimum time of 0 and a minimum distance of 0 ask for every GPS fix, delivered
                // on the stored looper.
                this.gpsProvider.locationManager.requestLocationUpdates("gps", 0, 0.0f, currentSink, currentLooper);
                didStart = true;
            }
        } finally {
            this.gpsProvider.lock.unlock();
        }
        SensorDataProvider spp = this.listener;
        // GPS being unavailable or already active both count as not started and report onFinished
        // to the listener.
        if (!didStart && spp != null) {
            spp.listener.onFinished();
        }
        return didStart;
    }

    /**
     * Unregisters the callback and removes updates only when a listener is registered, then clears
     * both fields so a later startGps can register again.
     */
    public void stopGps() {
        this.gpsProvider.lock.lock();
        try {
            if (this.gpsProvider.isActive()) {
                if (this.gpsProvider.gnssCallback != null) {
                    this.gpsProvider.locationManager.unregisterGnssStatusCallback(this.gpsProvider.gnssCallback);
                }
                this.gpsProvider.gnssCallback = null;
                if (this.gpsProvider.gpsListener != null) {
                    this.gpsProvider.locationManager.removeUpdates(this.gpsProvider.gpsListener);
                }
                this.gpsProvider.gpsListener = null;
            }
        } finally {
            this.gpsProvider.lock.unlock();
        }
    }
}
