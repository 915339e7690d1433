package com.sysazo.components.routesearch.search;

/**
 * ルートパラメータソース種別. TRUCK and BUS ask the server for the multipoint shape of that vehicle.
 */
public enum RouteParamSource {
    NONE,
    TRUCK,
    BUS
}
