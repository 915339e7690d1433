/*
 * Driver callback wrapping a playback item and passing it to the listener's onRouteChanged once
 * the driver is ready; nothing else is done with it.
 */
package app.guidance2;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;
import media.PlaybackItem;

public final class SearchCancelEvent implements LibraContext.DriverCallback {
    public final PlaybackItem searchCancel;

    public SearchCancelEvent(PlaybackItem playbackItem) {
        this.searchCancel = playbackItem;
    }

    @Override
    public final void onDriverReady(RouteEventListener routeEventListener) {
        routeEventListener.onRouteChanged(this.searchCancel);
    }
}
