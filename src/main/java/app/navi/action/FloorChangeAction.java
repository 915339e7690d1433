package app.navi.action;

import app.guidance2.GuidanceEvent;
import app.routesearch.RouteSearchSession;
import com.sysazo.components.navi.navigation.NavigationController;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceManager;
import com.sysazo.components.routesearch.route.NTNvRouteResult;
import com.sysazo.components.routesearch.route.NTRouteFloorInfo;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.RouteResultStore;
import com.sysazo.libra.core.LibraContext;

/**
 * Guidance step that switches the floor to floorIndex, or switches without a floor when it is -1,
 * then starts or restarts the route simulation when context.isSecondaryBound() is true.
 */
public final class FloorChangeAction implements GuidanceStep {
    public final int floorIndex;

    public FloorChangeAction(final int floorIndex) {
        this.floorIndex = floorIndex;
    }

    @Override
    public boolean tryExecute(final LibraContext context) {
        final int index = this.floorIndex;
        // -1 の場合はフロアを指定せずに切り替えます。
        if (index == -1) {
            context.getNavigationHandler().controller.switchFloor();
        } else {
            final NavigationController controller = context.getNavigationHandler().controller;
            NTNvRouteResult routeResult;
            NTRouteFloorInfo floorInfo;
            final boolean switched;
            // The floor is switched only when the route is valid, the index is below the route's floor
            // count and that floor is not indoor. An index at or above the count, or an indoor
            // floor, fails the step.
            if (NavigationController.isValidRoute(controller.routeResultStore)
                    && (routeResult = controller.routeResultStore.routeResult).getFloorCount() > index
                    && !(floorInfo = routeResult.getFloorInfo(index)).getFloorData().isIndoor()) {
                // The match position moves to the floor's start only when the floor differs from
                // floorIndex, so reselecting the current floor keeps the current position.
                if (index != controller.floorIndex) {
                    final NTNvGuidanceManager guidanceManager = controller.guidanceManager;
                    final NTRoutePosition startRoutePosition = floorInfo.getStartRoutePosition();
                    guidanceManager.setRouteMatchPosition((int) startRoutePosition.getSubRouteIndex(),
                            (int) startRoutePosition.getLinkIndex(), (int) startRoutePosition.getCoordIndex());
                }
                // floorIndex is updated even when switchFloor() then returns false.
                controller.floorIndex = index;
                switched = controller.switchFloor();
            } else {
                switched = false;
            }
            if (!switched) {
                return false;
            }
        }
        // The guidance resumes: the paused flag is cleared and the paused state moves back to GuideRoad, telling its
        // listeners.
        context.getNavigationHandler().paused = false;
        context.getStateHandler().getCurrentState().onGuideRoad(index);
        // When isSecondaryBound() is false, the floor switch alone counts as success and the simulation is left
        // untouched.
        if (!context.isSecondaryBound()) {
            return true;
        }
        // From here the simulation must be started and paused. Any unmet condition below throws
        // instead of returning false.
        if (!context.getRouteSimulationHandler().isActive()) {
            throw new IllegalStateException("Route simulation has not started.");
        }
        if (!context.getRouteSimulationHandler().isPaused()) {
            throw new IllegalStateException("Route simulation has already resumed.");
        }
        final RouteSearchSession session = context.getPrimaryCallback();
        if (session == null || session.keepAll) {
            throw new IllegalStateException("Not set guidance route result");
        }
        final RouteResultStore store = session.findRoute(context.getRouteSearchIdentifier());
        if (store == null
                || store.routeResult == null
                || store.guidanceResult == null) {
            throw new IllegalStateException("No identifier route search result during navigation.");
        }
        // With -1 on the same session as context.getSecondaryCallback(), the existing simulation is restarted rather
        // than started anew.
        if (index == -1
                && session == context.getSecondaryCallback()) {
            context.getRouteSimulationHandler().resume();
            return true;
        }

        // -1 on a different session starts from floor 0. Otherwise the chosen floor is used.
        final int floorIndex = index != -1 ? index : 0;
        // A failed start calls clearSecondaryCallback() instead of setSecondaryCallback(session). Either way the step reports success.
        if (context.getRouteSimulationHandler().start(store, floorIndex, null)) {
            context.setSecondaryCallback(session);
        } else {
            context.clearSecondaryCallback();
        }

        return true;
    }

    @Override
    public boolean isApplicable(final GuidanceEvent currentEvent) {
        // Applicable only while guidance is paused.
        return currentEvent == GuidanceEvent.GuidePause;
    }

    @Override
    public void prepareCallback(final LibraContext context) {
        // routeReady is checked before searching, so a route that is not ready and still searching
        // gives 1003.
        final int resultCode;
        if (!context.getNavigationHandler().routeReady) {
            resultCode = 1003;
        } else if (context.getNavigationHandler().searching) {
            resultCode = 1002;
        } else {
            resultCode = 1000;
        }

        context.postDriverCallback(new FloorChangeCallback(resultCode));
    }
}
