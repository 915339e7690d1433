package screen;

import app.map.MapCameraController;

/**
 * The map view's layout listener: it tells the screen that hosts the map (a {@link MapScreen})
 * that the map was laid out again, so the screen's widget can follow the new size.
 */
public class MapLayoutHandler implements MapCameraController.CameraOptionsTag {

    /** The screen this handler belongs to; the map view reads it as a MapScreen. */
    public final Object host;

    public MapLayoutHandler(Object host) {
        this.host = host;
    }
}
