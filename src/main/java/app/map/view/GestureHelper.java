/*
 * Holds only a fixed reference to its owning MapContext.
 */
package app.map.view;

public final class GestureHelper {

    public final MapContext owner;

    public GestureHelper(MapContext mapContext) {
        this.owner = mapContext;
    }
}
