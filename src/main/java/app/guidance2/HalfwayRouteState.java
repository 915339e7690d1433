package app.guidance2;

import com.sysazo.libra.core.LibraContext;

import app.carlocation.RoadType;
import app.routesearch.RouteSearchSession;

/**
 * Overrides onRouteSelected with an empty body, so the base notification and its setStarted(false) call are
 * suppressed.
 */
public final class HalfwayRouteState extends GuidanceState {
    public HalfwayRouteState(GuidanceEvent type, LibraContext context) {
        super(type, context);
    }

    @Override
    public final void onRouteSelected(RoadType roadType) {
    }

    /**
     * Requires a non-null session that is not keepAll. The steps run in order: stop a bound
     * simulation and clear the secondary callback, delete the halfway section file, switch to Normal, then hand over a callback that may
     * destroy the session.
     */
    @Override
    public final void onProgressUpdate(int progress) {
        super.onProgressUpdate(progress);
        LibraContext context = this.context;
        RouteSearchSession session = context.getPrimaryCallback();
        if (session == null) {
            throw new IllegalStateException("unexpected sequence! guidance route object is null.");
        }
        if (session.keepAll) {
            throw new IllegalStateException("unexpected sequence! it's follow road route result.");
        }

        if (context.isSecondaryBound()) {
            context.getRouteSimulationHandler().stop();
            context.clearSecondaryCallback();
        }

        context.getNavigationHandler().sectionStorage.context.deleteFile("component_navigation_halfway_route_section");
        changeState(GuidanceEvent.Normal);
        context.postDriverCallback(new GuidanceSwitchCallback(session, progress));
    }

    @Override
    public final void onGuideRoad(int progress) {
        super.onGuideRoad(progress);
        // The state changes before listeners receive onProgress.
        changeState(GuidanceEvent.GuideRoad);
        GuideRoadCallback callback = new GuideRoadCallback(progress);
        context.postDriverCallback(callback);
    }

    @Override
    public final void onOffRoute() {
        super.onOffRoute();
        ArrivalEvent event = new ArrivalEvent();
        context.postDriverCallback(event);
    }
}
