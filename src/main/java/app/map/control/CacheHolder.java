/*
 * Holds one MapController, fixed at construction, in a public final field.
 */
package app.map.control;

public final class CacheHolder {
    public final MapController delegate;
    public CacheHolder(final MapController delegate) { this.delegate = delegate; }
}
