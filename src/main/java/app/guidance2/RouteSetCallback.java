/*
 * Driver callback posted by GuidanceState.onRouteMatched that passes the current location to the
 * listener's onSectionStart once the driver is ready.
 */
package app.guidance2;

import com.sysazo.libra.core.LibraContext;

import app.carlocation.RouteEventListener;
import app.guidepoint.CurrentLocation;

public final class RouteSetCallback implements LibraContext.DriverCallback {
    public final CurrentLocation location;

    public RouteSetCallback(CurrentLocation location) {
        this.location = location;
    }

    @Override
    public final void onDriverReady(RouteEventListener listener) {
        listener.onSectionStart(location);
    }
}
