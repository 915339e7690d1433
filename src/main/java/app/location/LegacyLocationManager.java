/*
 * Keeps the platform LocationManager and the state of raw GPS updates: the registered listener,
 * the GNSS status callback and a once-only assistance flag. PositionSource sets and clears these
 * fields while holding this object's lock. The reentrant lock lets isActive be called inside that
 * section.
 */
package app.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.concurrent.locks.ReentrantLock;

import androidx.core.content.ContextCompat;

public final class LegacyLocationManager {
    public final Context context;
    /**
     * Set after the first call that passes the permission check, so assistance commands go out at
     * most once per instance.
     */
    public boolean assistanceInjected;
    public PositionSource.SatelliteStatusCallback gnssCallback;
    public LocationListener gpsListener;
    public final LocationManager locationManager;
    /**
     * Fair and reentrant, so isActive can relock it while PositionSource.startGps or stopGps
     * already holds it.
     */
    public final ReentrantLock lock = new ReentrantLock(true);

    public LegacyLocationManager(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService("location");
    }

    /**
     * True only when a "gps" provider exists, fine location is declared in the manifest, and it is
     * granted at runtime.
     */
    public boolean isGpsAvailable() {
        if (!this.locationManager.getAllProviders().contains("gps") || !PermissionUtil.hasManifestPermission(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
            return false;
        }
        return ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Active means a GPS listener is registered. The null check runs under the lock.
     */
    public boolean isActive() {
        boolean active = false;
        this.lock.lock();
        try {
            if (this.gpsListener != null) {
                active = true;
            }
            return active;
        } finally {
            this.lock.unlock();
        }
    }

    public void injectGpsAssistance() {
        // Without the extra-commands permission in the manifest, the flag stays false and a later
        // call tries again.
        if (!this.assistanceInjected && PermissionUtil.hasManifestPermission(this.context, "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS")) {
            // On Android S and later, no commands are sent and the flag is simply marked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                this.assistanceInjected = true;
                return;
            }
            // Injection is skipped while the last GPS fix is less than two hours old
            Location lastKnownLocation = this.locationManager.getLastKnownLocation("gps");
            // The nanosecond age is divided by 1,000,000 to get milliseconds. For example, a fix
            // three hours old is 10,800,000 ms, which is at least 7,200,000, so both injection
            // commands are sent.
            if (lastKnownLocation == null || (SystemClock.elapsedRealtimeNanos() - lastKnownLocation.getElapsedRealtimeNanos()) / 1000000 >= 7200000) {
                Bundle data = new Bundle();
                this.locationManager.sendExtraCommand("gps", "force_xtra_injection", data);
                this.locationManager.sendExtraCommand("gps", "force_time_injection", data);
            }
            this.assistanceInjected = true;
        }
    }
}
