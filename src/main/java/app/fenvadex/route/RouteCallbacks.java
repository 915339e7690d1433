/*
 * Callback interface with three no-argument methods: route search, going back and route reset.
 */
package app.fenvadex.route;

public interface RouteCallbacks {
    void onRouteSearch();
    void goBack();
    void onRouteReset();
}
