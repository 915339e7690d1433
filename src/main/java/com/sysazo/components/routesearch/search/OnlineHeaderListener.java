/*
 * Supplies request headers by merging the search config's headers with the extra headers given at
 * construction, building a new map on each call.
 */
package com.sysazo.components.routesearch.search;

import web.WebHeaderListener;

import java.util.HashMap;
import java.util.Map;

/**
 * ネットワークヘッダのリスナです.
 */
public final class OnlineHeaderListener implements WebHeaderListener {

    public final OnlineRouteSearch routeSearch;

    public final Map<String, String> extraHeaders;

    /**
     * コンストラクタ
     * @param routeSearch オンライン経路検索
     */
    public OnlineHeaderListener(OnlineRouteSearch routeSearch, Map<String, String> extraHeaders) {
        this.routeSearch = routeSearch;
        this.extraHeaders = extraHeaders;
    }

    @Override
    public Map<String, String> getHeaders() {
        final Map<String, String> headers = new HashMap<>();

        final Map<String, String> base = routeSearch.config.getHeaders();
        if (base != null) {
            headers.putAll(base);
        }

        // Extras are added last, so on a duplicate key they replace the config value. A null map
        // on either side is skipped.
        if (extraHeaders != null) {
            headers.putAll(extraHeaders);
        }

        return headers;
    }
}
