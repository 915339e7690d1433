package com.sysazo.components.routesearch.search;

/**
 * ルート付加情報. The enabled kinds are sent unmasked with the car route search (unmaskroute);
 * NONE is never sent.
 */
public enum CarRouteAdditionalInfo {
    NONE(0),
    HIGHWAY_ENTRANCE(1),
    PASSED_ROAD(2);

    public final int id;

    CarRouteAdditionalInfo(int id) {
        this.id = id;
    }
}
