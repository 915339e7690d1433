/*
 * Holds only a fixed reference to its owning MapContext.
 */
package app.map.view;

public final class ResourceLoaderHelper {

    public final MapContext owner;

    public ResourceLoaderHelper(MapContext mapContext) {
        this.owner = mapContext;
    }
}
