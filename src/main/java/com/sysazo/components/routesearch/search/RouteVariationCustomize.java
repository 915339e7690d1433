package com.sysazo.components.routesearch.search;

/**
 * Extra route variations asked for with the variation route priority. HIGHWAY_TOLL_SAVING asks
 * for the route that shifts the highway interchange to save tolls.
 */
public enum RouteVariationCustomize {
    HIGHWAY_TOLL_SAVING
}
