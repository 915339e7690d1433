/*
 * Callback interface with a single goBack method whose behavior the implementer supplies.
 */
package app.fenvadex.route;

public interface GoBackListener {
    public void goBack();
}
