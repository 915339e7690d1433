/*
 * Holds a single final reference to a map controller, set once at construction.
 */
package app.map.overlay;

public final class OwnerHolder {
    public final MapController owner;

    public OwnerHolder(MapController mapController) {
        this.owner = mapController;
    }
}
