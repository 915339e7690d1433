/*
 * Driver callback holding a playback item's source info and forwarding it unchanged to the
 * listener's onSectionChanged once the driver is ready.
 */
package app.guidance2;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;
import media.PlaybackItem;

public final class SegmentEvent implements LibraContext.DriverCallback {
    public final PlaybackItem.SourceInfo segment;

    public SegmentEvent(PlaybackItem.SourceInfo sourceInfo) {
        this.segment = sourceInfo;
    }

    @Override
    public final void onDriverReady(RouteEventListener routeEventListener) {
        routeEventListener.onSectionChanged(this.segment);
    }
}
