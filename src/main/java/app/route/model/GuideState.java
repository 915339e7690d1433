/*
 * Mutable holder for a tile request helper and a map context.
 */
package app.route.model;

import app.map.view.MapContext2;
import app.map.view.TileRequestHelper;

public final class GuideState {

    public TileRequestHelper guide;
    public MapContext2 route;

}
