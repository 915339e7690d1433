package app.route.model;

import app.map.view.MapContext2;

/**
 * The map engine's zoom conversions for its managers, answered by the map's controller
 * (MapContext2.mapController, set when the controller is built over the engine): a zoom level to
 * its scale index and back, and a zoom level to its mesh level.
 */
public final class ZoomConverter {

    public final MapContext2 source;

    public ZoomConverter(MapContext2 source) {
        this.source = source;
    }

    /**
     * The scale index of a zoom level.
     */
    public final int toPixels(float units) {
        return source.mapController.zoomToScale(units);
    }

    /**
     * The zoom level that gives a scale index back.
     */
    public final int toMapUnits(int pixels) {
        return source.mapController.resolveTileIndex(pixels);
    }

    /**
     * The mesh level of a zoom level.
     */
    public final int toMeshLevel(float zoom) {
        return source.mapController.zoomToTile(zoom);
    }

}
