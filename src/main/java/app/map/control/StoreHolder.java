/*
 * Holds one MapController, fixed at construction, in a public final field.
 */
package app.map.control;

public final class StoreHolder {
    public final MapController delegate;
    public StoreHolder(final MapController delegate) { this.delegate = delegate; }
}
