/*
 * Passes the map's first-draw-finished callback on to the event listener of a MapEventLayer. The
 * listener is read each time the callback runs, and nothing happens while it is null.
 */
package app.map.overlay;

import app.map.MapCameraController.DrawFinishedCallback;
import app.map.listener.MapEventListener;

public final class FirstDrawListenerAdapter implements DrawFinishedCallback {
    public final MapEventLayer layer;

    public FirstDrawListenerAdapter(MapEventLayer layer) {
        this.layer = layer;
    }

    @Override
    public final void onDoneFirstDraw() {
        // The field is read on every call, so a listener set or cleared after construction is
        // honored.
        MapEventListener listener = this.layer.eventListener;
        if (listener != null) {
            listener.onDoneFirstDraw();
        }
    }
}
