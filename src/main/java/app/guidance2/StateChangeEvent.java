/*
 * Driver callback with an empty onDriverReady; NormalGuidanceHandler posts it on each route
 * assignment, and the listener gets no call.
 */
package app.guidance2;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

public final class StateChangeEvent implements LibraContext.DriverCallback {
    @Override
    public final void onDriverReady(RouteEventListener routeEventListener) {
    }
}
