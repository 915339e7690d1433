package com.sysazo.components.routesearch.search;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.Date;

/**
 * The route being guided, as a route check or a reroute sends it to the server: its section, the
 * link the rider has reached (subRouteIndex, linkIndex, passedLocation) and the route's ids.
 * Built by NTNvRouteResult.createRouteCheckParameter.
 */
public class PreviousRouteInfo {

    /** What the server answers to a route check. */
    public enum RouteCheckMode {
        /** Guidance only. */
        GUIDANCE_ONLY,
        /** Guidance and the route (rtroute=2). */
        GUIDANCE_AND_ROUTE
    }

    /** Kind of route check. */
    public enum CheckType {
        NORMAL
    }

    public RouteCheckMode checkMode;
    public CheckType checkType;
    /** Check even when the route has not changed. */
    public boolean forceCheck;
    /** Send only guidance in the reroute answer (rtres=1 instead of 3). */
    public boolean guidanceOnly;

    public NTRouteSection routeSection;
    /** The reroute searches in the reverse direction (search type 6 instead of 3). */
    public boolean reverseSearch;
    public int subRouteIndex;
    public int linkIndex;
    public NTGeoLocation passedLocation;

    public String routeId;
    public String originalRouteId;
    public boolean isBywayRoute;

    /** Toll gate and toll road of a car section; -1 when none. */
    public int tollGateId = -1;
    public int tollRoadId = -1;
    /** The route's search origin time (car sections). */
    public Date searchTime;
}
