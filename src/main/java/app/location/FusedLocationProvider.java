/*
 * Wraps the Google Play services fused location client behind a start/stop pair guarded by one
 * fair lock. A non-null sink marks the provider as active. start stores the sink and requests
 * high-accuracy updates on the given looper. The inner callback forwards each fix and each
 * availability change to that sink. stop removes the updates and clears the sink. A request
 * failure reaches LocationFailureListener, which notifies the sink's owner and calls stop.
 */
package app.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.sysazo.components.positioning2.location.SensorDataProvider;

import java.util.concurrent.locks.ReentrantLock;

import androidx.core.content.ContextCompat;

public final class FusedLocationProvider {
    public final Context context;
    public final FusedLocationCallback locationCallback = new FusedLocationCallback();
    /**
     * The lock is fair and reentrant, so start and stop can call isActive while already holding
     * it.
     */
    public final ReentrantLock lock = new ReentrantLock(true);
    public final FusedLocationProviderClient fusedClient;
    /**
     * The sink is used only as a PositionSource.ProviderLocationListener. The callbacks cast it,
     * so a sink of another type would fail with a ClassCastException.
     */
    public FusedLocationSink sink;

    public final class FusedLocationCallback extends LocationCallback {
        FusedLocationCallback() {
        }

        @Override
        public void onLocationResult(LocationResult result) {
            // The sink is read under the lock, so a concurrent stop either happens before delivery
            // or waits until it finishes.
            FusedLocationProvider.this.lock.lock();
            try {
                if (FusedLocationProvider.this.sink != null) {
                    ((PositionSource.ProviderLocationListener) FusedLocationProvider.this.sink).onLocationChanged(result.getLastLocation());
                }
            } finally {
                FusedLocationProvider.this.lock.unlock();
            }
        }

        @Override
        public void onLocationAvailability(LocationAvailability availability) {
            boolean avail = availability.isLocationAvailable();
            FusedLocationProvider.this.lock.lock();
            try {
                if (FusedLocationProvider.this.sink != null) {
                    // Availability is passed to the owner's SensorDataProvider as status code 2,
                    // skipped when that provider is null.
                    SensorDataProvider spp = ((PositionSource.ProviderLocationListener) FusedLocationProvider.this.sink).owner.listener;
                    if (spp != null) {
                        spp.listener.onStatusChanged(2, avail);
                    }
                }
            } finally {
                FusedLocationProvider.this.lock.unlock();
            }
        }
    }

    public interface FusedLocationSink {
    }

    public FusedLocationProvider(Context context) {
        this.context = context;
        this.fusedClient = LocationServices.getFusedLocationProviderClient(context);
    }

    /**
     * Returns false, without changing any state, when permission is missing or updates are already
     * running. A true result means only that the request was issued, since failures arrive later
     * through LocationFailureListener.
     */
    public boolean start(long interval, Looper looper, FusedLocationSink nextSink) {
        this.lock.lock();
        try {
            if (!hasLocationPermission()) {
                return false;
            }
            if (isActive()) {
                return false;
            }
            // The sink is set before the request, so a fix delivered right away already finds it
            // and isActive reports true.
            this.sink = nextSink;
            LocationRequest request = new LocationRequest.Builder(interval).setPriority(Priority.PRIORITY_HIGH_ACCURACY).build();
            // The interval given to LocationRequest.Builder is the update interval in
            // milliseconds.
            this.fusedClient.requestLocationUpdates(request, this.locationCallback, looper).addOnFailureListener(new LocationFailureListener(this));
            return true;
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Calling stop when inactive does nothing, so repeated stops are harmless.
     */
    public void stop() {
        this.lock.lock();
        try {
            if (isActive()) {
                this.fusedClient.removeLocationUpdates(this.locationCallback);
                this.sink = null;
            }
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Active means a sink is set, which holds from a successful start until stop.
     */
    public boolean isActive() {
        this.lock.lock();
        try {
            return this.sink != null;
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * All three conditions must hold: Play services report SUCCESS, the manifest declares fine
     * location, and that permission is granted at runtime.
     */
    public boolean hasLocationPermission() {
        int gps = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.context);
        if (gps == ConnectionResult.SUCCESS && PermissionUtil.hasManifestPermission(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
            return ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }
}
