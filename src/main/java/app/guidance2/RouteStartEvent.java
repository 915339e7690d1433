/*
 * Driver callback that passes a session and a progress value to the listener's onLaneGuide, then
 * tears down the session.
 */
package app.guidance2;

import app.carlocation.RouteEventListener;
import app.routesearch.RouteSearchSession;
import com.sysazo.libra.core.LibraContext;

public final class RouteStartEvent implements LibraContext.DriverCallback {
    public final int progress;
    public final RouteSearchSession session;

    public RouteStartEvent(RouteSearchSession routeSearchSession, int progress) {
        this.session = routeSearchSession;
        this.progress = progress;
    }

    @Override
    public final void onDriverReady(RouteEventListener routeEventListener) {
        int startPlanningTime = this.progress;
        RouteSearchSession routeSearchSession = this.session;
        routeEventListener.onLaneGuide(routeSearchSession, startPlanningTime);
        // The session is destroyed right after the listener returns if it is still active, so a
        // listener that keeps the session ends up holding a destroyed one.
        if (routeSearchSession.active) {
            routeSearchSession.destroy();
        }
    }
}
