package app.map.overlay;

import com.sysazo.components.map3.render.layer.marker.q_2;

import app.map.listener.MarkerCallback;

/**
 * Only clicks are forwarded; all drag events are ignored.
 */
public final class MarkerClickListener implements q_2.d_2 {
    public final MarkerManager wrapper;

    public MarkerClickListener(MarkerManager markerManager) {
        this.wrapper = markerManager;
    }

    @Override
    public final void onMarkerClick(q_2 marker) {
        // The callback may be unset, in which case the click is dropped.
        MarkerCallback listener = MarkerManager.access$getMarkerCallBack$p(wrapper);
        if (listener != null) {
            listener.onMarkerClick(marker);
        }
    }

    @Override
    public final void onMarkerDrag(q_2 marker, float v, float v1) {
        // Empty body
    }

    @Override
    public final void onMarkerDragCancel(q_2 marker) {
        // Empty body
    }

    @Override
    public final void onMarkerDragEnd(q_2 marker) {
        // Empty body
    }

    @Override
    public final void onMarkerDragStart(q_2 marker) {
        // Empty body
    }
}
