/*
 * Step for GuideRoad and GuidePause that posts onVoiceStart only when the positioning handler is
 * active, running and started. Any failing check returns false without posting anything.
 * prepareCallback posts onNext.
 */
package app.navi.action;

import com.sysazo.libra.core.LibraContext;

import app.carlocation.LocationServiceBase;
import app.carlocation.RouteEventListener;
import app.guidance2.GuidanceEvent;

public final class RouteCheckStep implements GuidanceStep {
    @Override
    public final boolean tryExecute(LibraContext context) {
        LocationServiceBase positioningHandler = context.getPositioningHandler();
        // The checks short-circuit: running and isStarted are not read when the handler is
        // inactive, and isStarted is not called when it is not running.
        if (!positioningHandler.isActive()) {
            return false;
        }
        if (!positioningHandler.running) {
            return false;
        }
        if (!positioningHandler.isStarted()) {
            return false;
        }
        context.postDriverCallback(new LibraContext.DriverCallback() {
            @Override
            public void onDriverReady(RouteEventListener listener) {
                listener.onVoiceStart();
            }
        });
        return true;
    }

    @Override
    public final boolean isApplicable(GuidanceEvent event) {
        return event == GuidanceEvent.GuideRoad || event == GuidanceEvent.GuidePause;
    }

    @Override
    public final void prepareCallback(LibraContext context) {
        context.postDriverCallback(new LibraContext.DriverCallback() {
            @Override
            public void onDriverReady(RouteEventListener listener) {
                listener.onNext();
            }
        });
    }
}
