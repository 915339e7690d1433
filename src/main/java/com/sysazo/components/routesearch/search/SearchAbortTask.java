/*
 * Timer task that stops an offline car search when it fires.
 */
package com.sysazo.components.routesearch.search;

import java.util.TimerTask;

public final class SearchAbortTask extends TimerTask {
    public final OfflineCarRouteSearch searcher;

    public SearchAbortTask(OfflineCarRouteSearch offlineCarRouteSearch) {
        this.searcher = offlineCarRouteSearch;
    }

    /**
     * The stopped flag is set before the native abort call, and that call receives the searcher's
     * native handle.
     */
    public final void run() {
        OfflineCarRouteSearch routeSearch = this.searcher;
        routeSearch.stopped = true;
        NTNvCarSearcher carSearcher = routeSearch.searcher;
        carSearcher.ndkNvCarSearcherAbort(carSearcher.nativeHandle);
    }
}
