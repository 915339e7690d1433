/*
 * Driver callback holding a route check result and forwarding it unchanged to the listener's
 * onLinkGuide once the driver is ready.
 */
package app.guidance2;

import app.carlocation.RouteEventListener;
import com.sysazo.components.routesearch.route.RouteCheckResult;
import com.sysazo.libra.core.LibraContext;

public final class RouteEvent implements LibraContext.DriverCallback {
    public final RouteCheckResult route;

    public RouteEvent(RouteCheckResult routeResult) {
        this.route = routeResult;
    }

    @Override
    public final void onDriverReady(RouteEventListener routeEventListener) {
        routeEventListener.onLinkGuide(this.route);
    }
}
