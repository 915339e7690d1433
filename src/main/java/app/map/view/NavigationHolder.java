/*
 * Holds only a fixed reference to its owning MapContext.
 */
package app.map.view;

public final class NavigationHolder {

    public final MapContext owner;

    public NavigationHolder(MapContext mapContext) {
        this.owner = mapContext;
    }
}
