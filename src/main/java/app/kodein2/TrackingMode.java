/*
 * Navigation mode reporting the TRACKING parts type that clears map decorations when its state is
 * left. On exit it runs the parent's logic first, then resets traffic info and detaches and clears
 * the garage layer's rainfall marker. It then removes seven marker types from the traffic module
 * and, given a non-null argument, tells the guidance launcher that navigation stopped.
 */
package app.kodein2;

import android.content.Context;

import org.kodein.di.KodeinAware;
import app.drawable.NaviApis;
import app.map.overlay.GarageLayer;
import app.map.overlay.MyLocationMarker;

import com.sysazo.map.MapFragment;
import com.sysazo.map.manager.marker.MarkerType;
import com.sysazo.naviparts.NaviPartsType;

import marker.StyledMarkerLayer;

import navigation.view.NavigationView;

import org.jetbrains.annotations.Nullable;

public final class TrackingMode extends MapGuidanceController {

    @Override // MapGuidanceController
    public void onStateExit(@Nullable MapStateType locator) {
        super.onStateExit(locator);
        MapFragment mapFragment = getMapFragment();
        mapFragment.getTrafficLayer().resetTrafficInfo();
        GarageLayer garageLayer = mapFragment.getGarageLayer();
        StyledMarkerLayer marker = garageLayer.rainfallMarker;
        // This checks the location holder object, not its value. Inside, the marker leaves the
        // garage marker list and the holder's content is set to null.
        if (marker.location != null) {
            MyLocationMarker markerLayer = garageLayer.garageMarker;
            // remove returns false if the marker is not in the list, and then neither the holder
            // reset nor update() runs.
            if (markerLayer.markers.remove(marker)) {
                marker.holder = null;
                markerLayer.update();
            }
            marker = garageLayer.rainfallMarker;
            marker.location.set(null);
            marker.refreshMarker();
        }
        mapFragment.getMapContext().getTrafficModule().removeMarkersByType(MarkerType.GUIDE_POINT);
        mapFragment.getMapContext().getTrafficModule().removeMarkersByType(MarkerType.RECENT_GUIDE_POINT);
        mapFragment.getMapContext().getTrafficModule().removeMarkersByType(MarkerType.STOP_SIGN);
        mapFragment.getMapContext().getTrafficModule().removeMarkersByType(MarkerType.NO_ENTRY);
        mapFragment.getMapContext().getTrafficModule().removeMarkersByType(MarkerType.WRONG_ENTRY_CAUTION);
        mapFragment.getMapContext().getTrafficModule().removeMarkersByType(MarkerType.BYPATH_ROUTE_BALLOON);
        mapFragment.getMapContext().getTrafficModule().removeMarkersByType(MarkerType.TRAFFIC_LIGHT);
        // A null argument skips onNavigationStopped.
        if (locator != null) {
            guidanceLauncher.onNavigationStopped();
        }
    }

    @Override
    @Nullable
    public NaviPartsType getNaviPartsType() {
        return NaviPartsType.TRACKING;
    }

    public TrackingMode(Context context, KodeinAware scope,
            MapStateType featureCourse, NaviApis apis, MapFragment mapFragment,
            NavigationView source) {
        super(context, scope, featureCourse, apis, mapFragment, source);
    }
}
