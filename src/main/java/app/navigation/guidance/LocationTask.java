/*
 * Ties device positioning to the navigation lifecycle. onStart begins positioning when fine
 * location is granted, and onAttach registers the listener and enables the cache, GPS, compass and
 * traffic map options. onDetach removes that listener, and onStop halts positioning unless work
 * continues in the background.
 */
package app.navigation.guidance;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.sysazo.navi.NaviApiContext;

import java.util.concurrent.CopyOnWriteArrayList;

import service.NavigationController;
import app.map.control.StoreHolder;
import settings.MapOptionsSetting;
import androidx.core.content.ContextCompat;

public final class LocationTask extends NaviManager {

    public String accountId;
    public String accountKey;
    public StoreHolder loader;
    public NavigationPositionListener listener;

    public LocationTask(NaviApiContext context) {
        super(context);
    }

    @Override
    public void onStart() {
        // Without fine location permission, start returns quietly and positioning stays off.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        NavigationController.getInitializedInstance().startPositioning();
    }

    @Override
    public void onAttach() {
        // Session state and its copy-on-write listener list are created on first use and reused
        // afterwards, so iterating listeners stays valid while others attach or detach.
        NaviSessionController naviContext = context.getNaviComponent();
        NavigationPositionListener listener = this.listener;
        {
            NaviSessionController holder = naviContext;
            NaviSessionController.SessionState list = holder.state;
            if (list == null) {
                list = new NaviSessionController.SessionState();
                holder.state = list;
            }
            if (list.listeners == null) {
                list.listeners = new CopyOnWriteArrayList<>();
            }
            // The listener field is added as it stands, even if null, and is removed again on
            // detach.
            list.listeners.add(listener);
        }

        // The setting object is fetched, its four flags set to true, and handed back through
        // setDynamicSetting.
        MapOptionsSetting mapSettings = NavigationController.getInitializedInstance().getDynamicSetting(MapOptionsSetting.class);
        mapSettings.useCache = true;
        mapSettings.useGps = true;
        mapSettings.useCompass = true;
        mapSettings.useTraffic = true;
        NavigationController.getInitializedInstance().setDynamicSetting(mapSettings);
    }

    @Override
    public void onDetach() {
        NaviSessionController naviContext = context.getNaviComponent();
        // Each level may be missing, for instance if onAttach never ran, so removal is skipped
        // instead of throwing.
        if (naviContext != null && naviContext.state != null && naviContext.state.listeners != null) {
            naviContext.state.listeners.remove(listener);
        }
    }

    @Override
    public void onStop() {
        NaviApiContext apiContext = context;
        // Positioning keeps running while the background manager has binding enabled, or when the
        // base context is not an Activity.
        if (apiContext.getBackgroundManager() != null && apiContext.getBackgroundManager().getBindEnabled()) {
            return;
        }
        if (!(apiContext.getBaseContext() instanceof Activity)) {
            return;
        }
        NavigationController.getInitializedInstance().stopPositioning();
    }
}
