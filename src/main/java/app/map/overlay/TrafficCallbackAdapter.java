/*
 * Holds the traffic layer as the object that the layer's onUpdate registers as the traffic
 * manager's info callback.
 */
package app.map.overlay;

import app.map.MapCameraController;

public final class TrafficCallbackAdapter implements MapCameraController.RouteTag {
    public final TrafficLayer wrapper;

    public TrafficCallbackAdapter(TrafficLayer trafficLayer) {
        this.wrapper = trafficLayer;
    }
}
