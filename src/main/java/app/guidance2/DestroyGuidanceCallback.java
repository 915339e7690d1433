/*
 * Driver callback that destroys its route search session when the driver is ready, without using
 * the listener. FollowRoadState passes null when no session should be destroyed, and then the
 * callback does nothing.
 */
package app.guidance2;

import com.sysazo.libra.core.LibraContext;

import app.carlocation.RouteEventListener;
import app.routesearch.RouteSearchSession;

public final class DestroyGuidanceCallback implements LibraContext.DriverCallback {
    public final RouteSearchSession session;

    public DestroyGuidanceCallback(RouteSearchSession session) {
        this.session = session;
    }

    @Override
    public final void onDriverReady(RouteEventListener listener) {
        RouteSearchSession secondary = session;
        if (secondary != null) {
            secondary.destroy();
        }
    }
}
