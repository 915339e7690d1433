// Stand-in for the positioning engine's session (the native Positioning library behind
// CarPositioningProvider/LocationResult2, which stay out of the build with the positioning log):
// the plain positioning path the library's factory builds. It follows Android's GPS provider while
// a starter setting is applied and keeps each fix as the last position (LocationPrefs); it has no
// map matching, route matching, road change, sensor log replay or positioning log.
package app.carlocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.RouteResultStore;

import java.io.File;

import settings.LocationStarterSetting;
import settings.MapOptionsSetting;

public final class LocationManagerPositioning extends LocationServiceBase implements LocationListener, LibraStateHolder.Connection {

    private boolean listening;

    public LocationManagerPositioning(@NonNull Context context, @NonNull RouteSearchSettings runtime, @NonNull NTDatum datum) {
        super(context, runtime, null, datum);
        permissions = new LibraStateHolder(this);
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        initialized = true;
        preferences.saveLocation(new NTGeoLocation(location.getLatitude(), location.getLongitude()));
        preferences.saveDatum(datum);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }

    /** No positioning log to bind in this path. */
    @Override
    public boolean bind(ServerConfigurer config) {
        return false;
    }

    @Override
    public boolean unbind() {
        return false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        reset();
    }

    @Override
    public int resolve(@NonNull CarAppRequest request) {
        // No sensor source takes the car's speed, as the engine answers without one.
        return 9999;
    }

    @Override
    public void applyStarterSetting(@NonNull LocationStarterSetting setting) {
        if (listening || locationManager == null) {
            return;
        }
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, this, Looper.getMainLooper());
            listening = true;
        } catch (SecurityException | IllegalArgumentException e) {
            // No location permission or no GPS provider: the last stored position stays.
        }
    }

    @Override
    public void applyDynamicSetting(@NonNull MapOptionsSetting options) {
    }

    @Override
    public void reset() {
        if (listening) {
            locationManager.removeUpdates(this);
            listening = false;
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isConnected() {
        return isGpsEnabled();
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean checkPermission(@NonNull RoadType roadType) {
        return false;
    }

    @Override
    public boolean isStarted() {
        return false;
    }

    @Override
    public void updatePosition(@NonNull RouteResultStore routes, @Nullable NTRoutePosition position) {
    }

    @Override
    public boolean loadFile(@NonNull File patchFile) {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
