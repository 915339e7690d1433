/*
 * Wraps one route-guide layer in a final field set at construction.
 */
package app.route.guide;

public final class LayerHolder {

    public final RouteGuideLayer layer;

    public LayerHolder(RouteGuideLayer routeGuideLayer) {
        this.layer = routeGuideLayer;
    }

}
