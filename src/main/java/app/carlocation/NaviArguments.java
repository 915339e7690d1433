package app.carlocation;

import app.navi.guidance2.RouteSearchSettings;

/**
 * What a navigation start is given: the route search settings (vehicle profile and car spec) the
 * guidance searches with. A new instance starts from the default settings.
 */
public final class NaviArguments {
    public final RouteSearchSettings routeSearchSettings;

    public NaviArguments() {
        this(new RouteSearchSettings());
    }

    public NaviArguments(RouteSearchSettings routeSearchSettings) {
        this.routeSearchSettings = routeSearchSettings;
    }
}
