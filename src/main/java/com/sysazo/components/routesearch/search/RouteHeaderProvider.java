/*
 * Builds the extra headers for a route search request of one transport type, and returns null when
 * the section's type differs or the search type does not apply. The two builders split the rsType
 * values: buildSectionHeaders takes only 3 and 6, and buildRerouteHeaders takes every other value.
 * Only rsType 3 and 2 respectively add an x-ntj-route-id header; the other accepted types yield an
 * empty map.
 */
package com.sysazo.components.routesearch.search;

import java.util.HashMap;

/**
 * 経路探索リクエストに付与するヘッダーを組み立てる抽象クラス
 */
public abstract class RouteHeaderProvider {
    public final TransportType transportType;

    public RouteHeaderProvider(TransportType type) {
        transportType = type;
    }

    public HashMap<String, String> buildSectionHeaders(PreviousRouteInfo previousRouteInfo,
                                                          int rsType) {
        TransportType type = previousRouteInfo.routeSection.getTransportType();
        if (type != transportType || rsType != 3 && rsType != 6) {
            return null;
        }
        HashMap<String, String> headers = new HashMap<>();
        if (rsType == 3) {
            headers.put("x-ntj-route-id", previousRouteInfo.routeId);
        }
        return headers;
    }

    public HashMap<String, String> buildRerouteHeaders(NTRouteSection section,
                                                          int rsType) {
        TransportType type = section.getTransportType();
        if (type != transportType || rsType == 3 || rsType == 6) {
            return null;
        }
        HashMap<String, String> headers = new HashMap<>();
        if (rsType == 2) {
            headers.put("x-ntj-route-id", section.getRouteIdForReroute());
        }
        return headers;
    }
}
