/*
 * Click listener that opens the callout of one fixed marker. All four drag callbacks do nothing.
 */
package com.sysazo.map.manager.marker;

import com.sysazo.components.map3.render.layer.marker.Marker;

/**
 * マーカークリック時のリスナー.
 */
public final class MarkerEventListener implements Marker.OnMarkerClickListener {

    public final Marker marker;

    public MarkerEventListener(Marker marker) {
        this.marker = marker;
    }

    @Override
    public void onMarkerClick(Marker marker) {
        // Acts on the marker stored at construction and ignores the argument. The check means a
        // repeat click leaves an open callout alone.
        if (!this.marker.isShowCallout()) {
            this.marker.showCallout();
        }
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    @Override
    public void onMarkerDrag(Marker marker, float x, float y) {
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
    }

    @Override
    public void onMarkerDragCancel(Marker marker) {
    }
}
