/*
 * Switches guidance to a new route search session. It replaces the primary callback and sets the
 * route on the navigation controller. When a secondary is bound and guidance is off, it starts the
 * simulation. It then sets the route section and posts onReroute with the new and previous
 * sessions. The static helpers are shared with RouteRefreshStep. tryExecute holds the session
 * between retain and release and stores 1001 when keepAll is set or no route exists.
 * prepareCallback posts onSpot with resultCode and destroys the session if it is still active.
 */
package app.navi.action;

import com.sysazo.components.navi.navigation.NavigationController;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.route.RouteResultStore;
import com.sysazo.libra.core.LibraContext;

import app.carlocation.NavigationSession;
import app.carlocation.RouteEventListener;
import app.guidance2.GuidanceEvent;
import app.routesearch.RouteSearchSession;

public class RouteGuidanceStep implements GuidanceStep {
    public final RouteSearchSession guidanceRoute;
    public final NTRoutePosition position;
    /**
     * 1003 from the constructor until a failed tryExecute sets 1001; a success leaves it
     * unchanged.
     */
    public int resultCode;

    public RouteGuidanceStep(RouteSearchSession session, NTRoutePosition position) {
        this.guidanceRoute = session;
        this.position = position;
        this.resultCode = 1003;
    }

    /**
     * Returns the primary session only when it exists, has keepAll unset and holds a route for the
     * context's search identifier. Anything else throws IllegalStateException, so callers need a
     * valid guidance route already in place.
     */
    public static RouteSearchSession obtainGuidanceRoute(LibraContext context) {
        RouteSearchSession session = context.getPrimaryCallback();
        NTRouteSummary.RouteSearchIdentifier result = context.getRouteSearchIdentifier();
        if (session == null) {
            throw new IllegalStateException("unexpected sequence! guidance route object is null.");
        }
        if (!session.keepAll) {
            if (session.findRoute(result) != null) {
                return session;
            } else {
                throw new IllegalStateException("unexpected sequence! navigation identifier search result is null.");
            }
        } else {
            throw new IllegalStateException("unexpected sequence! it's follow road route result.");
        }
    }

    public static void startGuidance(LibraContext context, RouteSearchSession session, NTRoutePosition position) {
        // Must run before setPrimaryCallback, so that previousRoute is the previous guidance route and
        // not the new one.
        RouteSearchSession previousRoute = obtainGuidanceRoute(context);
        context.setPrimaryCallback(session, session.searchIdentifier);
        // Both branches reset the controller counter and call setRoute. currentRoute changes only
        // when setRoute accepts the route, so a rejected route leaves the old one in place.
        if (position != null) {
            NavigationSession navigationSession = context.getNavigationHandler();
            RouteResultStore route = session.findRoute(session.searchIdentifier);
            NavigationController controller = navigationSession.controller;
            controller.counter = 0;
            if (controller.setRoute(route, position)) {
                navigationSession.currentRoute = route;
            }
        } else {
            NavigationSession navigationSession = context.getNavigationHandler();
            RouteResultStore route = session.findRoute(session.searchIdentifier);
            NavigationController controller = navigationSession.controller;
            controller.counter = 0;
            if (controller.setRoute(route, null)) {
                navigationSession.currentRoute = route;
            }
        }
        // The simulation starts only while guidance is not active and a secondary is bound; a
        // failed start clears the secondary callback.
        if (!context.getNavigationHandler().guiding && context.isSecondaryBound()) {
            if (context.getRouteSimulationHandler()
                    .start(session.findRoute(session.searchIdentifier), 0, null)) {
                context.setSecondaryCallback(session);
            } else {
                context.clearSecondaryCallback();
            }
        }

        NavigationSession navigationSession = context.getNavigationHandler();
        RouteResultStore routeResult = session.findRoute(session.searchIdentifier);
        // The route section is null when the route or its routeResult is missing.
        navigationSession.setRouteSection(routeResult != null && routeResult.routeResult != null
                ? routeResult.routeResult.getRouteSection() : null);

        context.postDriverCallback(new LibraContext.DriverCallback() {
            @Override
            public void onDriverReady(RouteEventListener listener) {
                listener.onReroute(session, previousRoute);
                // The previous session is destroyed only after the listener's onReroute call, and
                // only if it is still active.
                if (previousRoute.active) {
                    previousRoute.destroy();
                }
            }
        });
    }

    @Override
    public boolean tryExecute(LibraContext context) {
        RouteSearchSession session = this.guidanceRoute;
        // Retained for the whole of tryExecute and released in finally, also when startGuidance
        // throws.
        session.retain(this);

        try {
            RouteSearchSession session2 = this.guidanceRoute;
            if (!session2.keepAll) {
                if (session2.hasRoute()) {
                    startGuidance(context, session, position);
                    return true;
                }
            }
            resultCode = 1001;
            return false;
        } finally {
            session.release(this);
        }
    }

    @Override
    public final boolean isApplicable(GuidanceEvent event) {
        return event == GuidanceEvent.GuideRoad || event == GuidanceEvent.GuidePause;
    }

    @Override
    public void prepareCallback(LibraContext context) {
        context.postDriverCallback(new LibraContext.DriverCallback() {
            @Override
            public void onDriverReady(RouteEventListener listener) {
                RouteSearchSession session = guidanceRoute;
                listener.onSpot(session, resultCode);
                // Destroys the session after onSpot, whatever tryExecute returned, as long as it
                // is still active.
                if (session.active) {
                    session.destroy();
                }
            }
        });
    }
}
