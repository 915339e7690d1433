/*
 * Holds one MapController, fixed at construction, in a public final field.
 */
package app.map.control;

public final class ApiHolder {

    public final MapController delegate;

    public ApiHolder(final MapController delegate) { this.delegate = delegate; }

}
