/*
 * Holds one MapController, fixed at construction, in a public final field.
 */
package app.map.control;

public final class PrefsHolder {
    public final MapController delegate;
    public PrefsHolder(final MapController delegate) { this.delegate = delegate; }
}
