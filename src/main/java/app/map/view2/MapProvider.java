/*
 * Exposes one accessor for a map's camera controller.
 */
package app.map.view2;

import app.map.MapCameraController;

public interface MapProvider {

    public MapCameraController getMap();
}
