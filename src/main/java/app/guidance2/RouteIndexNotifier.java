/*
 * Driver callback that, once the driver is ready, passes its road type and index to the listener's
 * onLevelChange, the same call RouteIndexCallback makes.
 */
package app.guidance2;

import com.sysazo.libra.core.LibraContext;

import app.carlocation.RoadType;
import app.carlocation.RouteEventListener;

public final class RouteIndexNotifier implements LibraContext.DriverCallback {
    public final RoadType route;
    public final int index;

    public RouteIndexNotifier(RoadType route, int index) {
        this.route = route;
        this.index = index;
    }

    @Override
    public final void onDriverReady(RouteEventListener listener) {
        listener.onLevelChange(route, index);
    }
}
