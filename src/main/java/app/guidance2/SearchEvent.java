/*
 * Driver callback holding a playback item that it hands to the listener's onRouteAdded once the
 * driver is ready.
 */
package app.guidance2;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;
import media.PlaybackItem;

public final class SearchEvent implements LibraContext.DriverCallback {
    public final PlaybackItem search;

    public SearchEvent(PlaybackItem playbackItem) {
        this.search = playbackItem;
    }

    @Override
    public final void onDriverReady(RouteEventListener routeEventListener) {
        routeEventListener.onRouteAdded(this.search);
    }
}
