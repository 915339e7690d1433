/*
 * Driver callback with no data of its own that calls the listener's onCancel once the driver is
 * ready.
 */
package app.guidance2;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

public final class GuidanceStopEvent implements LibraContext.DriverCallback {
    @Override
    public final void onDriverReady(RouteEventListener routeEventListener) {
        routeEventListener.onCancel();
    }
}
