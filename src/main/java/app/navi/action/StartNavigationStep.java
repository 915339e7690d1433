package app.navi.action;

import com.sysazo.components.navi.navigation.NavigationController;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.RouteResultStore;
import com.sysazo.libra.core.LibraContext;
import com.sysazo.libra.exception.LibraServiceException;

import app.carlocation.NavigationSession;
import app.carlocation.RouteEventListener;
import app.guidance2.GuidanceEvent;
import app.routesearch.RouteSearchSession;

/**
 * Starts route navigation on the search result's identified route, at routePosition when one is
 * given (a restored snapshot) or at the route's start. resume marks a start that continues an
 * earlier navigation.
 */
public final class StartNavigationStep implements GuidanceStep {
    public final RouteSearchSession guidanceRoute;
    public NTRoutePosition routePosition;
    public boolean resume;
    /**
     * Stays 0 unless tryExecute refuses the step; prepareCallback reports whatever value it holds.
     */
    public int errorCode;

    public StartNavigationStep(RouteSearchSession session) {
        this.guidanceRoute = session;
    }

    @Override
    public boolean tryExecute(LibraContext context) {
        NavigationSession navigation = context.getNavigationHandler();
        if (navigation.controller.navigating) {
            this.errorCode = 1004;
            return false;
        }
        RouteSearchSession session = this.guidanceRoute;
        RouteResultStore route = session.findRoute(session.searchIdentifier);
        NavigationController controller = navigation.controller;
        // The same checks as startNavigation makes before posting: a route to guide that is not a
        // follow-road result.
        if (route == null || route.isFollowRoad() || !controller.setRoute(route, routePosition)) {
            this.errorCode = 1001;
            return false;
        }
        context.setPrimaryCallback(session, session.searchIdentifier);
        controller.counter = 0;
        controller.navigating = true;
        controller.setTarget(null);
        navigation.currentRoute = route;
        navigation.navigating = true;
        navigation.paused = false;
        navigation.setRouteSection(route.routeResult != null ? route.routeResult.getRouteSection() : null);
        // The guided route's state (GuideRoad) takes the route's position updates and the stop
        // (NavigationStopAction applies only there).
        try {
            context.getStateHandler().setState(GuidanceEvent.GuideRoad);
        } catch (LibraServiceException e) {
            controller.navigating = false;
            navigation.currentRoute = null;
            navigation.navigating = false;
            this.errorCode = 1001;
            return false;
        }
        // As in RouteGuidanceStep: the simulation starts from 0 when a secondary is bound, and a
        // failed start clears the secondary callback.
        if (context.isSecondaryBound()) {
            if (context.getRouteSimulationHandler().start(route, 0, null)) {
                context.setSecondaryCallback(session);
            } else {
                context.clearSecondaryCallback();
            }
        }
        context.postDriverCallback(new LibraContext.DriverCallback() {
            @Override
            public void onDriverReady(RouteEventListener listener) {
                listener.onStart();
            }
        });
        return true;
    }

    @Override
    public boolean isApplicable(GuidanceEvent event) {
        return true;
    }

    @Override
    public void prepareCallback(LibraContext context) {
        context.postDriverCallback(new LibraContext.DriverCallback() {
            @Override
            public void onDriverReady(RouteEventListener listener) {
                listener.onAngle(errorCode);
            }
        });
    }
}
