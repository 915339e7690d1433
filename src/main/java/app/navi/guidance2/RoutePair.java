/*
 * Carries a navigation controller and a route together in final fields so tasks can be handed both
 * at once.
 */
package app.navi.guidance2;

import com.sysazo.components.navi.navigation.NavigationController;
import com.sysazo.components.routesearch.route.RouteInfo;

public final class RoutePair {
    public final NavigationController navigation;
    public final RouteInfo route;

    public RoutePair(NavigationController navigation, RouteInfo route) {
        this.navigation = navigation;
        this.route = route;
    }
}
