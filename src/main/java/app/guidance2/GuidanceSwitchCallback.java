/*
 * Driver callback that passes its session and progress to the listener's onLaneGuide, then
 * destroys the session if it is still active. The session must be non-null, since its active flag
 * is read after the listener call.
 */
package app.guidance2;

import com.sysazo.libra.core.LibraContext;

import app.carlocation.RouteEventListener;
import app.routesearch.RouteSearchSession;

public final class GuidanceSwitchCallback implements LibraContext.DriverCallback {
    public final RouteSearchSession session;
    public final int progress;

    public GuidanceSwitchCallback(RouteSearchSession session, int progress) {
        this.session = session;
        this.progress = progress;
    }

    @Override
    public final void onDriverReady(RouteEventListener listener) {
        int progress = this.progress;
        RouteSearchSession secondary = session;
        listener.onLaneGuide(secondary, progress);
        if (secondary.active) {
            secondary.destroy();
        }
    }
}
