/*
 * Driver callback holding a playback item that it forwards unchanged to the listener's
 * onRouteLoaded once the driver is ready.
 */
package app.guidance2;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;
import media.PlaybackItem;

public final class SearchResultEvent implements LibraContext.DriverCallback {
    public final PlaybackItem searchResult;

    public SearchResultEvent(PlaybackItem playbackItem) {
        this.searchResult = playbackItem;
    }

    @Override
    public final void onDriverReady(RouteEventListener routeEventListener) {
        routeEventListener.onRouteLoaded(this.searchResult);
    }
}
