/*
 * Passes the map's route list changes on to the MapEventLayer's current listener. Both additions
 * and removals arrive as the same onRoutesChanged call with the given list, so the listener cannot
 * tell them apart. Nothing happens while the listener is null.
 */
package app.map.overlay;

import app.map.MapCameraController.RouteListener;
import app.map.listener.MapEventListener;

import java.util.ArrayList;

public final class RouteListListenerAdapter implements RouteListener {
    public final MapEventLayer layer;

    public RouteListListenerAdapter(MapEventLayer layer) {
        this.layer = layer;
    }

    @Override
    public final void onRouteAdded(ArrayList arrayList) {
        // The listener is read on each call, so later changes to it take effect.
        MapEventListener listener = this.layer.eventListener;
        if (listener != null) {
            listener.onRoutesChanged(arrayList);
        }
    }

    @Override
    public final void onRouteRemoved(ArrayList arrayList) {
        MapEventListener listener = this.layer.eventListener;
        if (listener != null) {
            listener.onRoutesChanged(arrayList);
        }
    }
}
