/*
 * Holds one MapController, fixed at construction, in a public final field.
 */
package app.map.control;

public final class ConfigHolder {
    public final MapController delegate;
    public ConfigHolder(final MapController delegate) { this.delegate = delegate; }
}
