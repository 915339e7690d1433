/*
 * Runnable that ends one section's online route search as aborted: it reports ONLINE_ABORT for the
 * section, then tells the search that the request has finished.
 */
package com.sysazo.components.routesearch.search;

/** 経路探索の中断. */
public final class AbortRunnable implements Runnable {

    public final OnlineRouteSearch routeSearch;
    public final NTRouteSection section;

    /** 経路探索の中断. */
    public AbortRunnable(OnlineRouteSearch routeSearch, NTRouteSection section) {
        this.routeSearch = routeSearch;
        this.section = section;
    }

    @Override
    public void run() {
        routeSearch.onSearchError(section, SearchError.ONLINE_ABORT);
        routeSearch.onRequestFinished();
    }
}
