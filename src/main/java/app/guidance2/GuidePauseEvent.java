/*
 * Driver callback pairing a status with a code and passing both, in that order, to the listener's
 * onProgressRange.
 */
package app.guidance2;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

public final class GuidePauseEvent implements LibraContext.DriverCallback {
    public final int code;
    public final int status;

    /**
     * Status comes first and code second; NormalGuidanceHandler passes its total time as the
     * status.
     */
    public GuidePauseEvent(int status, int code) {
        this.status = status;
        this.code = code;
    }

    @Override
    public final void onDriverReady(RouteEventListener routeEventListener) {
        routeEventListener.onProgressRange(this.status, this.code);
    }
}
