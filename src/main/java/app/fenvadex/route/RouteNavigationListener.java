/*
 * Callback interface for going back and for being told that the route changed.
 */
package app.fenvadex.route;

public interface RouteNavigationListener {
    /**
     * 前画面に戻る
     */
    public void goBack();

    public void onRouteUpdated();
}
