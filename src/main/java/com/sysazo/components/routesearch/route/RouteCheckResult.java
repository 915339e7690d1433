package com.sysazo.components.routesearch.route;

/**
 * The answer to a route check (link guide) for the route being guided, handed from the guidance
 * engine to the navigation callbacks (onLinkGuide / onRouteCheck). Its callers only pass it on.
 */
public class RouteCheckResult {
}
