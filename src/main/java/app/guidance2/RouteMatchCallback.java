/*
 * Driver callback that owns a route handle opened by FollowRoadState.onRouteMatched. When the
 * driver is ready it passes the handle's result, with the location and guide status, to
 * onRouteSearchResult. Whichever of the two hooks runs closes the handle.
 */
package app.guidance2;

import com.sysazo.libra.core.LibraContext;

import app.carlocation.NavigationSession;
import app.carlocation.RouteEventListener;
import app.guidepoint.CurrentLocation;
import app.navi.guidance2.GuideStatus;

public final class RouteMatchCallback implements LibraContext.DriverCallback {
    public final NavigationSession.RouteHandle handle;
    public final CurrentLocation location;
    public final GuideStatus status;

    public RouteMatchCallback(NavigationSession.RouteHandle handle, CurrentLocation location, GuideStatus status) {
        this.handle = handle;
        this.location = location;
        this.status = status;
    }

    @Override
    public final void onUnavailable() {
        handle.close();
    }

    @Override
    public final void onDriverReady(RouteEventListener listener) {
        NavigationSession.RouteHandle current = handle;
        // The finally block closes the handle even if getResult or the listener throws.
        try {
            listener.onRouteSearchResult(current.getResult(), location, status);
        } finally {
            current.close();
        }
    }
}
