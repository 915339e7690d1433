/*
 * Turns engine marker events into app callbacks. A click is forwarded to whatever callback the
 * marker manager holds at that moment, and the four drag events are ignored.
 */
package app.map.overlay;

import com.sysazo.components.map3.render.layer.marker.Marker;

public final class MarkerClickListener implements Marker.OnMarkerClickListener {
    public final MarkerManager wrapper;

    public MarkerClickListener(MarkerManager markerManager) {
        this.wrapper = markerManager;
    }

    @Override
    public final void onMarkerClick(Marker marker) {
        // The callback is read again on every click, so a callback set after construction still
        // receives clicks. While the callback is null, the click is dropped.
        app.map.control.MarkerClickListener listener = wrapper.getMarkerCallBack();
        if (listener != null) {
            listener.onMarkerClick(marker);
        }
    }

    @Override
    public final void onMarkerDrag(Marker marker, float v, float v1) {
        // Empty body
    }

    @Override
    public final void onMarkerDragCancel(Marker marker) {
        // Empty body
    }

    @Override
    public final void onMarkerDragEnd(Marker marker) {
        // Empty body
    }

    @Override
    public final void onMarkerDragStart(Marker marker) {
        // Empty body
    }
}
