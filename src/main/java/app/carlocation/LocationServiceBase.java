package app.carlocation;

import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.RouteResultStore;
import com.sysazo.libra.setting.AbsLibraDynamicSetting;
import com.sysazo.libra.setting.AbsLibraStarterSetting;

import java.io.File;

import logging.ErrorLog;
import settings.LocationStarterSetting;
import settings.MapOptionsSetting;
import settings.SettingStore;

/**
 * Base of the positioning handler that LibraContext.getPositioningHandler() returns. A starter
 * setting waits in starterSetting until MapActivateAction promotes it to defaultSetting and applies
 * it; a dynamic setting is applied as soon as it is set. Results reach the navigation service
 * through stateHolder, the handle of the service that owns this handler.
 */
public abstract class LocationServiceBase implements SettingStore {
    public static final String TAG = ErrorLog.tagOf(LocationServiceBase.class);

    public final Context context;
    public final RouteSearchSettings runtime;
    public SessionDispatcherHandle stateHolder;
    public final NTDatum datum;
    /** The last position and its datum, kept for the next start. */
    public final LocationPrefs preferences;
    public final LocationManager locationManager;

    /** Set by the first positioning result. */
    public boolean initialized;
    /** Set by MapActivateAction and cleared by MapDeactivateAction. */
    public boolean running;
    /** The positioning log link that LinkBindAction binds; given with the handler's engine. */
    public LibraStateHolder permissions;
    /** A staged starter setting, or null when none waits. */
    public LocationStarterSetting starterSetting;
    public LocationStarterSetting defaultSetting = new LocationStarterSetting();
    public MapOptionsSetting dynamicSetting = new MapOptionsSetting();

    protected LocationServiceBase(@NonNull Context context, @NonNull RouteSearchSettings runtime,
            @NonNull SessionDispatcherHandle stateHolder, @NonNull NTDatum datum) {
        this.context = context;
        this.runtime = runtime;
        this.stateHolder = stateHolder;
        this.datum = datum;
        this.preferences = new LocationPrefs(context);
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public final void setStarterSetting(AbsLibraStarterSetting setting) {
        // Staged only; MapActivateAction takes it over on the next activation.
        starterSetting = new LocationStarterSetting((LocationStarterSetting) setting);
    }

    @Override
    public final AbsLibraStarterSetting getStarterSetting() {
        return new LocationStarterSetting(starterSetting != null ? starterSetting : defaultSetting);
    }

    @Override
    public final void setDynamicSetting(AbsLibraDynamicSetting setting) {
        dynamicSetting = new MapOptionsSetting((MapOptionsSetting) setting);
        applyDynamicSetting(dynamicSetting);
    }

    @Override
    public final AbsLibraDynamicSetting getDynamicSetting() {
        return new MapOptionsSetting(dynamicSetting);
    }

    public abstract void onStart();

    public abstract void onStop();

    public abstract int resolve(@NonNull CarAppRequest request);

    public abstract void applyStarterSetting(@NonNull LocationStarterSetting setting);

    public abstract void applyDynamicSetting(@NonNull MapOptionsSetting options);

    public abstract void reset();

    public abstract boolean isReady();

    public abstract boolean isActive();

    public abstract boolean isEnabled();

    public abstract boolean isConnected();

    public abstract boolean isSupported();

    public abstract boolean checkPermission(@NonNull RoadType roadType);

    public abstract boolean isStarted();

    public abstract void updatePosition(@NonNull RouteResultStore routes, @Nullable NTRoutePosition position);

    public abstract boolean loadFile(@NonNull File patchFile);

    public abstract boolean isAvailable();

    /** Whether the device's GPS location provider is on. */
    public final boolean isGpsEnabled() {
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Whether the device's network location provider is on. */
    public final boolean isNetworkEnabled() {
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
