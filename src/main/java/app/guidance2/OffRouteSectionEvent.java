/*
 * Driver callback carrying the route section that NormalGuidanceHandler builds when the vehicle is
 * off route before start, and passing it to the listener's requestReroute.
 */
package app.guidance2;

import app.carlocation.RouteEventListener;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.libra.core.LibraContext;

public final class OffRouteSectionEvent implements LibraContext.DriverCallback {
    public final NTRouteSection section;

    public OffRouteSectionEvent(NTRouteSection nTRouteSection) {
        this.section = nTRouteSection;
    }

    @Override
    public final void onDriverReady(RouteEventListener routeEventListener) {
        routeEventListener.requestReroute(this.section);
    }
}
