package app.map2;

/**
 * Ties a cursor overlay to the route layer it is drawn in, so the overlay's changes ask that
 * layer for a new frame.
 */
public final class OverlayController {

    public final RouteLayer mapView;

    public OverlayController(RouteLayer mapView) {
        this.mapView = mapView;
    }
}
