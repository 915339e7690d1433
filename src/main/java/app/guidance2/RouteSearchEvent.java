/*
 * Driver callback wrapping a playback item and passing it to the listener's onRouteUpdated once
 * the driver is ready; the item is stored by reference.
 */
package app.guidance2;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;
import media.PlaybackItem;

public final class RouteSearchEvent implements LibraContext.DriverCallback {
    public final PlaybackItem routeSearch;

    public RouteSearchEvent(PlaybackItem playbackItem) {
        this.routeSearch = playbackItem;
    }

    @Override
    public final void onDriverReady(RouteEventListener routeEventListener) {
        routeEventListener.onRouteUpdated(this.routeSearch);
    }
}
