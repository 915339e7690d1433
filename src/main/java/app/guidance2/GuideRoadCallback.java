/*
 * Driver callback that hands its stored index to the listener's onProgress when the driver is
 * ready; HalfwayRouteState posts it from onGuideRoad.
 */
package app.guidance2;

import com.sysazo.libra.core.LibraContext;

import app.carlocation.RouteEventListener;

public final class GuideRoadCallback implements LibraContext.DriverCallback {
    public final int index;

    public GuideRoadCallback(int index) {
        this.index = index;
    }

    @Override
    public final void onDriverReady(RouteEventListener listener) {
        listener.onProgress(index);
    }
}
