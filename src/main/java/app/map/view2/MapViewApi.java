/*
 * Operations MapView exposes: touch and layout listeners, render view type, touch and gesture
 * switches, and stopping or stepping fling gestures.
 */
package app.map.view2;

import app.map.MapCameraController;
import map.traffic.MapViewType;

public interface MapViewApi {
    void setOnMapTouchListener(MapCameraController.GestureListener listener);

    void setOnMapLayoutListener(MapCameraController.CameraOptionsTag lister);

    void setMapViewType(MapViewType type);

    void setTouchEnabled(boolean touchEnabled);

    void setTouchDirectionEnabled(boolean touchDirectionEnabled);

    void setTouchTiltEnabled(boolean touchTiltEnabled);

    /** Pinch and double-tap zoom on or off. */
    void setTouchZoomEnabled(boolean touchZoomEnabled);

    void stopGestures();

    /**
     * Advances a running fling by one tick per call.
     */
    void stepFling();
}
