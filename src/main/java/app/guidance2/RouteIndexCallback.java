/*
 * Driver callback posted by GuidanceState.onRouteChangedAt. Once the driver is ready it passes the
 * road type and the offset, stored as index, to onLevelChange.
 */
package app.guidance2;

import com.sysazo.libra.core.LibraContext;

import app.carlocation.RoadType;
import app.carlocation.RouteEventListener;

public final class RouteIndexCallback implements LibraContext.DriverCallback {
    public final int index;
    public final RoadType roadType;

    public RouteIndexCallback(RoadType roadType, int index) {
        this.roadType = roadType;
        this.index = index;
    }

    @Override
    public final void onDriverReady(RouteEventListener listener) {
        listener.onLevelChange(roadType, index);
    }
}
