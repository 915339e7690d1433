/*
 * Holds only a fixed reference to its owning MapContext.
 */
package app.map.view;

public final class OverlayHelper {

    public final MapContext owner;

    public OverlayHelper(MapContext mapContext) {
        this.owner = mapContext;
    }
}
