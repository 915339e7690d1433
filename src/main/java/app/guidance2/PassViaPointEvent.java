/*
 * Driver callback that delivers a route result, the current location and the guide status to the
 * listener, and takes over the route handle it is given. The handle is closed either after
 * delivery in onDriverReady or in onUnavailable.
 */
package app.guidance2;

import app.carlocation.NavigationSession;
import app.carlocation.RouteEventListener;
import app.guidepoint.CurrentLocation;
import app.navi.guidance2.GuideStatus;
import com.sysazo.libra.core.LibraContext;

public final class PassViaPointEvent implements LibraContext.DriverCallback {
    public final GuideStatus guideStatus;
    public final NavigationSession.RouteHandle handle;
    public final CurrentLocation location;

    public PassViaPointEvent(NavigationSession.RouteHandle handle, CurrentLocation currentLocation, GuideStatus guideStatus) {
        this.handle = handle;
        this.location = currentLocation;
        this.guideStatus = guideStatus;
    }

    @Override
    public final void onUnavailable() {
        this.handle.close();
    }

    @Override
    public final void onDriverReady(RouteEventListener routeEventListener) {
        NavigationSession.RouteHandle handle = this.handle;
        // The finally block closes the handle even if getResult or the listener throws.
        try {
            routeEventListener.onRouteSearchResult(handle.getResult(), this.location, this.guideStatus);
        } finally {
            handle.close();
        }
    }
}
