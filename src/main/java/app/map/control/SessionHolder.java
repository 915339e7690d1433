/*
 * Holds one MapController, fixed at construction, in a public final field.
 */
package app.map.control;

public final class SessionHolder {
    public final MapController delegate;
    public SessionHolder(final MapController delegate) { this.delegate = delegate; }
}
