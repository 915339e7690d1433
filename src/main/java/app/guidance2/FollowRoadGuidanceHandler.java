/*
 * Guidance state that holds no primary route while it is active and switches state when the guide
 * route changes. An updated guide route becomes the primary with a null search identifier, and the
 * state stays FollowRoad. A cleared guide route becomes the primary with its own identifier, seeds
 * the halfway route section from it, moves the state to GuideRoad and posts FollowRoadStartEvent.
 */
package app.guidance2;

import app.carlocation.RoadType;
import app.routesearch.RouteSearchSession;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.libra.core.LibraContext;

public final class FollowRoadGuidanceHandler extends GuidanceState {
    public FollowRoadGuidanceHandler(GuidanceEvent guidanceEvent, LibraContext libraContext) {
        super(guidanceEvent, libraContext);
    }

    @Override
    public final void onActivate() {
        this.context.clearPrimaryCallback();
    }

    @Override
    public final void onRouteChangedAt(RoadType roadType, int index) {
        // The index is dropped; only the road type reaches onRouteSelected.
        onRouteSelected(roadType);
    }

    @Override
    public final void onGuideRouteUpdated(RouteSearchSession routeSearchSession) {
        super.onGuideRouteUpdated(routeSearchSession);
        this.context.setPrimaryCallback(routeSearchSession, null);
        changeState(GuidanceEvent.FollowRoad);
    }

    @Override
    public final void onGuideRouteCleared(RouteSearchSession routeSearchSession) {
        super.onGuideRouteCleared(routeSearchSession);
        NTRouteSummary.RouteSearchIdentifier searchId = routeSearchSession.searchIdentifier;
        LibraContext libraContext = this.context;
        // The primary is set before the section is built from the same session and identifier, and
        // FollowRoadStartEvent is posted only after the state has changed.
        libraContext.setPrimaryCallback(routeSearchSession, searchId);
        NTRouteSection ntRouteSection = libraContext.getNavigationHandler().createRouteSection(routeSearchSession, routeSearchSession.searchIdentifier);
        libraContext.getNavigationHandler().setHalfwayRouteSection(ntRouteSection);
        changeState(GuidanceEvent.GuideRoad);
        libraContext.postDriverCallback(new FollowRoadStartEvent());
    }
}
