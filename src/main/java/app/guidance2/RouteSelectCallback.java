/*
 * Driver callback posted by GuidanceState.onRouteSelected that passes its road type to the
 * listener's onLocationUpdated once the driver is ready.
 */
package app.guidance2;

import com.sysazo.libra.core.LibraContext;

import app.carlocation.RoadType;
import app.carlocation.RouteEventListener;

public final class RouteSelectCallback implements LibraContext.DriverCallback {
    public final RoadType roadType;

    public RouteSelectCallback(RoadType roadType) {
        this.roadType = roadType;
    }

    @Override
    public final void onDriverReady(RouteEventListener listener) {
        listener.onLocationUpdated(roadType);
    }
}
