package com.sysazo.map.manager.marker;

import com.sysazo.components.map3.render.layer.marker.q_2;

/**
 * マーカークリック時のリスナー.
 */
public final class MarkerEventListener implements q_2.d_2 {

    public final CalloutMarker marker;

    public MarkerEventListener(CalloutMarker marker) {
        this.marker = marker;
    }

    @Override
    public void onMarkerClick(q_2 marker) {
        // Acts on the stored callout marker, not the clicked one. A click only opens the callout
        // and never closes it.
        if (!this.marker.isShowCallout()) {
            this.marker.showCallout();
        }
    }

    /**
     * Drag events are ignored.
     */
    @Override
    public void onMarkerDragStart(q_2 marker) {
    }

    @Override
    public void onMarkerDrag(q_2 marker, float x, float y) {
    }

    @Override
    public void onMarkerDragEnd(q_2 marker) {
    }

    @Override
    public void onMarkerDragCancel(q_2 marker) {
    }
}
