/*
 * Variant of RouteGuidanceStep that applies a refreshed route for a road type, always starting
 * guidance without a route position. On success it clears the started flag, posts
 * onLocationUpdated and copies the current guidance route's active flag onto the new session
 * before switching to it. prepareCallback destroys the session unconditionally, clears started and
 * posts the same onLocationUpdated.
 */
package app.navi.action;

import com.sysazo.libra.core.LibraContext;

import app.carlocation.RoadType;
import app.carlocation.RouteEventListener;
import app.routesearch.RouteSearchSession;

public final class RouteRefreshStep extends RouteGuidanceStep {
    public final RoadType routeSource;

    public RouteRefreshStep(RoadType routeSource, RouteSearchSession guidance) {
        super(guidance, null);
        this.routeSource = routeSource;
    }

    @Override
    public final boolean tryExecute(LibraContext context) {
        RouteSearchSession session = this.guidanceRoute;
        session.retain(this);

        try {
            if (!session.keepAll && session.hasRoute()) {
                context.setStarted(false);
                context.postDriverCallback(new LibraContext.DriverCallback() {
                    @Override
                    public void onDriverReady(RouteEventListener listener) {
                        listener.onLocationUpdated(routeSource);
                    }
                });
                // obtainGuidanceRoute throws IllegalStateException when no valid current route
                // exists. By then started is already cleared and onLocationUpdated already posted.
                session.active = RouteGuidanceStep.obtainGuidanceRoute(context).active;
                RouteGuidanceStep.startGuidance(context, session, null);
                return true;
            }
            return false;
        } finally {
            session.release(this);
        }
    }

    @Override
    public final void prepareCallback(LibraContext context) {
        guidanceRoute.destroy();
        context.setStarted(false);
        context.postDriverCallback(new LibraContext.DriverCallback() {
            @Override
            public void onDriverReady(RouteEventListener listener) {
                listener.onLocationUpdated(routeSource);
            }
        });
    }
}
