/*
 * Wraps one marker layer, set once from the location marker passed to the constructor.
 */
package com.sysazo.components.map3.render.layer.marker;

import app.map.overlay.MyLocationMarker;

public final class MarkerLayerHolder {
    public final MarkerLayer2 layer;

    public MarkerLayerHolder(MyLocationMarker myLocationMarker) {
        this.layer = myLocationMarker;
    }
}
