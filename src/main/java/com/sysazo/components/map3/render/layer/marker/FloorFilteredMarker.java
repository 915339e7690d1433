/*
 * Base for markers whose visibility depends on the floor: an attached holder's layer decides the
 * alpha and receives refresh requests, and with no holder refresh does nothing and alpha is 0.
 */
package com.sysazo.components.map3.render.layer.marker;

import android.content.Context;

import com.sysazo.components.common.location.NTFloorData;

import map.traffic.FloorOutsideDisplayType;

public abstract class FloorFilteredMarker {

    public boolean visible;
    public MarkerLayerHolder holder;

    public FloorFilteredMarker(Context context) {
        visible = true;
    }

    public final void refreshMarker() {
        if (holder != null) {
            holder.layer.update();
        }
    }

    public final float getFloorAlpha(NTFloorData floorData) {
        if (holder != null) {
            AbstractMarker layer = holder.layer;
            // Full opacity when off-floor display is VISIBLE or the layer is on the given floor,
            // 0.4 when it is TRANCELUCENT, and 0 otherwise.
            if (layer.getFloorOutsideDisplayType() == FloorOutsideDisplayType.VISIBLE || layer.isSameFloor(floorData)) {
                return 1.0f;
            } else if (layer.getFloorOutsideDisplayType() == FloorOutsideDisplayType.TRANCELUCENT) {
                return 0.4f;
            }
        }

        return 0f;
    }
}
