/*
 * Driver callback holding the previous route info from a search result; NormalGuidanceHandler
 * posts it, and it is passed unchanged to the listener's onRouteDetail once the driver is ready.
 */
package app.guidance2;

import app.carlocation.RouteEventListener;
import com.sysazo.components.routesearch.search.PreviousRouteInfo;
import com.sysazo.libra.core.LibraContext;

public final class StatusEvent implements LibraContext.DriverCallback {
    public final PreviousRouteInfo previousRouteInfo;

    public StatusEvent(PreviousRouteInfo previousRouteInfo) {
        this.previousRouteInfo = previousRouteInfo;
    }

    @Override
    public final void onDriverReady(RouteEventListener routeEventListener) {
        routeEventListener.onRouteDetail(this.previousRouteInfo);
    }
}
