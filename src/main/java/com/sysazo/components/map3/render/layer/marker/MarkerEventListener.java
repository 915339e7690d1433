/*
 * Forwards billboard events from a MarkerIconLayer's node. A click calls the layer's select
 * listener with the layer, and a status change asks the owning MarkerController for an update.
 * Press-cancel, drag and touch-down events are ignored.
 */
package com.sysazo.components.map3.render.layer.marker;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

import billboard.BillboardLayer;

public final class MarkerEventListener implements BillboardLayer.GLMarkerViewListener {
    public final MarkerIconLayer owner;

    public MarkerEventListener(MarkerIconLayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(NTVector2 position) {
        MarkerIconLayer layer = this.owner;
        MarkerIconLayer.MarkerSelectListener markerSelectListener = layer.selectListener;
        if (markerSelectListener != null) {
            markerSelectListener.onSelect(layer);
        }
    }

    @Override
    public final void onChangeStatus() {
        // No update is requested while the layer has no owner reference.
        MarkerOwnerRef updateHolder = this.owner.updateHolder;
        if (updateHolder != null) {
            updateHolder.owner.requestUpdate();
        }
    }

    @Override
    public final void onPressCancel() {
    }

    @Override
    public final void onDragEnd(BillboardLayer layerMarker) {
    }

    @Override
    public final void onDragStart(BillboardLayer layerMarker, NTVector2 position) {
    }

    @Override
    public final void onTouchDown(BillboardLayer layerMarker) {
    }
}
