/*
 * Guidance state in which a route selection resets positioning and route matching. Finishing posts
 * a session-destroying callback and switches to Normal. A route match is forwarded only for a
 * keepAll session with a stored route that the match result reports as the same search. Both
 * onFinish and onRouteMatched pick the primary session by the same keepAll-and-hasRoute test.
 */
package app.guidance2;

import com.sysazo.components.positioning.location.NTNvRs6RouteMatchFacade;
import com.sysazo.components.positioning.location.NTRouteMatchResult;
import com.sysazo.libra.core.LibraContext;
import com.sysazo.libra.exception.LibraServiceInvalidException;

import java.util.Objects;

import app.carlocation.NavigationSession;
import app.carlocation.RoadType;
import app.carlocation.SessionDispatcherHandle;
import app.guidepoint.CurrentLocation;
import logging.ErrorLog;
import app.navi.guidance2.GuideStatus;
import app.routesearch.RouteSearchSession;

public final class FollowRoadState extends GuidanceState {
    public FollowRoadState(GuidanceEvent type, LibraContext context) {
        super(type, context);
    }

    /**
     * After the base notification, one of two branches runs, and resetMatch() is always called
     * afterwards.
     */
    @Override
    public final void onRouteSelected(RoadType location) {
        super.onRouteSelected(location);
        // The controller is read once and serves both the dispatcher check and the final
        // resetMatch().
        com.sysazo.components.navi.navigation.NavigationController controller = context.getNavigationHandler().controller;

        // If the controller's session has a dispatcher, positioning is reset through that
        // dispatcher's context; otherwise the static facade reset is used.
        if (controller.session != null && controller.session.dispatcher != null) {
            SessionDispatcherHandle handle = controller.session.dispatcher;
            try {
                // LibraServiceInvalidException is swallowed so that resetMatch() below still runs.
                handle.dispatcher.getContext().getPositioningHandler().reset();
            } catch (LibraServiceInvalidException ignored) {
            }
        } else {
            NTNvRs6RouteMatchFacade.reset();
        }
        controller.resetMatch();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LibraContext context = this.context;
        // The session survives only if it is keepAll and has a route; any other case becomes null,
        // so the posted DestroyGuidanceCallback does nothing.
        RouteSearchSession session = context.getPrimaryCallback();
        if (session != null && session.keepAll) {
            if (!session.hasRoute()) {
                session = null;
            }
        } else {
            session = null;
        }
        context.postDriverCallback(new DestroyGuidanceCallback(session));
        changeState(GuidanceEvent.Normal);
    }

    /**
     * Delegates to the base onRouteSelected, so progress is unused and the session/resetMatch handling in this
     * class's override is skipped.
     */
    @Override
    public final void onRouteChangedAt(RoadType location, int progress) {
        super.onRouteSelected(location);
    }

    @Override
    public final void onRouteMatched(CurrentLocation locationMatchResult, GuideStatus guideStatus) {
        LibraContext context = this.context;
        // Same filter as onFinish, but here a rejected session is treated as a sequence error and
        // throws.
        RouteSearchSession searchSession = context.getPrimaryCallback();
        if (searchSession != null && searchSession.keepAll) {
            if (!searchSession.hasRoute()) {
                searchSession = null;
            }
        } else {
            searchSession = null;
        }
        if (searchSession == null) {
            throw new IllegalStateException("Not set follow road route result.");
        }

        // The stored route is looked up by the session's own searchIdentifier; if none exists the
        // method returns without posting anything.
        com.sysazo.components.routesearch.route.RouteResultStore routeResultStore = searchSession.findRoute(searchSession.searchIdentifier);
        GuidanceEvent type = stateType;
        if (routeResultStore == null) {
            Objects.toString(type);
            ErrorLog log = ErrorLog.INSTANCE;
            return;
        }

        NTRouteMatchResult matchResult = locationMatchResult.getRouteMatchResult();
        // A null match result, or one from a different route search, skips to the end, where
        // nothing is posted.
        if (matchResult != null && matchResult.isSameRouteMatchSearchResult(routeResultStore)) {
            // A null handle also ends the call without posting.
            NavigationSession.RouteHandle handle = context.getNavigationHandler().openRouteHandle(searchSession, null);
            if (handle == null) {
                Objects.toString(type);
                ErrorLog log = ErrorLog.INSTANCE;
                return;
            }
            // The callback takes over the handle and closes it either after delivering the result
            // or when the driver is unavailable.
            RouteMatchCallback callback = new RouteMatchCallback(handle, locationMatchResult, guideStatus);
            context.postDriverCallback(callback);
            return;
        }
        Objects.toString(type);
        ErrorLog log = ErrorLog.INSTANCE;
    }
}
