package command;

import app.carlocation.LocationServiceBase;
import app.guidance2.GuidanceEvent;
import app.navi.action.GuidanceStep;
import com.sysazo.libra.core.LibraContext;

/**
 * 経由地付近通過の取消: the rider kept the via spot they passed near (closed the skip prompt), so
 * the positioning's passed-nearby check of the via spot starts over.
 */
public final class CancelPassedNearbyViaCommand implements GuidanceStep {

    /** Refused when there is no positioning handler. */
    @Override
    public boolean tryExecute(final LibraContext context) {
        final LocationServiceBase positioning = context.getPositioningHandler();
        if (positioning == null) {
            return false;
        }
        // The positioning handler's isStarted() is its via-spot check reset: it restarts the route
        // tracker's passed-nearby check (while traffic is on and a tracker runs).
        positioning.isStarted();
        return true;
    }

    /** Via spots are checked only while guiding along a route. */
    @Override
    public boolean isApplicable(final GuidanceEvent currentEvent) {
        return currentEvent == GuidanceEvent.GuideRoad;
    }

    /** Nothing to reset when the step does not apply; no callback is queued. */
    @Override
    public void prepareCallback(final LibraContext context) {
    }
}
