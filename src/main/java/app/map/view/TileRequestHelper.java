/*
 * Holds only a fixed reference to its owning MapContext.
 */
package app.map.view;

public final class TileRequestHelper {

    public final MapContext owner;

    public TileRequestHelper(MapContext mapContext) {
        this.owner = mapContext;
    }
}
