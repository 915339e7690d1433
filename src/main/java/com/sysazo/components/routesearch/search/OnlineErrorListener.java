/*
 * Turns a failed network request into a section error for the online route search, mapping
 * timeouts, connection failures and all other errors to three error codes.
 */
package com.sysazo.components.routesearch.search;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * オンラインエラーレスポンスのリスナです.
 */
public final class OnlineErrorListener extends RequestBase {

    public final OnlineRouteSearch routeSearch;

    public OnlineErrorListener(OnlineRouteSearch routeSearch) {
        this.routeSearch = routeSearch;
    }

    @Override
    public void onError(VolleyError error) {
        final long requestId = getRequestId();
        // NTRouteSectionの取得
        final NTRouteSection section = routeSearch.removePendingSection(requestId);
        if (section != null) {
            if (error instanceof TimeoutError) {
                // タイムアウトエラー
                routeSearch.onSearchError(section, SearchError.ONLINE_TIMEOUT);
            } else if (error instanceof NetworkError) {
                // 接続エラー
                routeSearch.onSearchError(section, SearchError.ONLINE_CANNOTCONNECT);
            } else {
                // その他エラー
                routeSearch.onSearchError(section, SearchError.ONLINE_ERROR);
            }
            // Clearing and the finish signal come after the error report, and happen only when a
            // section was found.
            routeSearch.onSectionCleared(section);
            routeSearch.onRequestFinished();
        }
    }

}
