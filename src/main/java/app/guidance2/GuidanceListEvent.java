/*
 * Driver callback holding the guidance landmark list posted by NormalGuidanceHandler, and passing
 * that same list to the listener's onAlternatives.
 */
package app.guidance2;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

import java.util.List;

public final class GuidanceListEvent implements LibraContext.DriverCallback {
    public final List list;

    public GuidanceListEvent(List list) {
        this.list = list;
    }

    @Override
    public final void onDriverReady(RouteEventListener routeEventListener) {
        routeEventListener.onAlternatives(this.list);
    }
}
