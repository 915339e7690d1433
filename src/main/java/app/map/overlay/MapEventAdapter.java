/*
 * Implements the BlendTag interface by holding a traffic layer. It adds no methods of its own.
 */
package app.map.overlay;

import app.map.MapCameraController.BlendTag;

public final class MapEventAdapter implements BlendTag {
    public final TrafficLayer overlay;

    public MapEventAdapter(TrafficLayer trafficOverlay) {
        this.overlay = trafficOverlay;
    }
}
