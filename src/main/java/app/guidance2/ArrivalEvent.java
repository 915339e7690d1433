/*
 * Driver callback that calls the route event listener's onFinish, with no arguments, once the
 * driver is ready.
 */
package app.guidance2;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

public final class ArrivalEvent implements LibraContext.DriverCallback {
    @Override
    public final void onDriverReady(RouteEventListener routeEventListener) {
        routeEventListener.onFinish();
    }
}
