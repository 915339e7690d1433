/*
 * Step for the GuideRoad event that resumes the route simulation or clears the secondary callback,
 * starts the navigation controller and marks guidance paused. tryExecute always returns true.
 * prepareCallback signals listeners with 1000 or 1003, depending on the guiding flag.
 */
package app.navi.action;

import com.sysazo.libra.core.LibraContext;

import app.carlocation.RouteEventListener;
import app.guidance2.GuidanceEvent;

public final class GuideRoadStep implements GuidanceStep {
    @Override
    public final boolean tryExecute(LibraContext context) {
        // With a secondary bound, an active simulation is resumed; otherwise the secondary
        // callback is cleared.
        if (context.isSecondaryBound()) {
            if (context.getRouteSimulationHandler().isActive()) {
                context.getRouteSimulationHandler().resume();
            } else {
                context.clearSecondaryCallback();
            }
        }
        context.getNavigationHandler().controller.start();
        // The guidance pauses: the library's paused flag is set and the guided route's state moves to GuidePause,
        // telling its listeners (1007: the rider's own pause).
        context.getNavigationHandler().paused = true;
        context.getStateHandler().getCurrentState().onLocationUpdate(-1, 1007);
        return true;
    }

    @Override
    public final boolean isApplicable(GuidanceEvent event) {
        return event == GuidanceEvent.GuideRoad;
    }

    @Override
    public final void prepareCallback(LibraContext context) {
        // The guiding flag is read when prepareCallback runs, not later when the driver becomes
        // ready.
        int volume = context.getNavigationHandler().guiding ? 1000 : 1003;

        context.postDriverCallback(new LibraContext.DriverCallback() {
            @Override
            public void onDriverReady(RouteEventListener listener) {
                listener.onSignal(volume);
            }
        });
    }
}
