/*
 * Holds one map context in a final field set at construction.
 */
package app.route.model;

import app.map.view.MapContext2;

public final class RouteHolder {

    public final MapContext2 route;

    public RouteHolder(MapContext2 mapContext2) {
        this.route = mapContext2;
    }

}
