/*
 * Runs one normal route search for a section and compares the found route, blocking the processor
 * thread on a CancelableLatch until the search callback fills result. Only a CHANGED comparison
 * keeps the session, wrapped with its RouteDiff in a SearchResultHolder that is later prepared and
 * handed to onRouteSearched. Every other successful search destroys the session and yields a
 * status. cancel also cancels the latch, so a waiting search returns early.
 */
package app.routesearch;

import app.carlocation.RouteSearchController;
import com.sysazo.components.routesearch.route.NTRouteCompareResult;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.libra.core.LibraContext;
import logging.ErrorLog;

/**
 * 現在の経路探索の結果から、経路の変更を確認するタスク
 */
public abstract class RouteSearchTask2 extends RouteSearchRequest {

    public static final int INITIAL_FLAG;

    public final NTRouteSection route;
    /**
     * Recreated on each executeRouteSearch, so cancel reaches only the latch made by the latest
     * run, and it does nothing while the latch is still null.
     */
    public CancelableLatch latch;
    /**
     * Written by the search callback and read by the processor thread after the latch releases.
     */
    public SearchResponse result;

    public RouteSearchTask2(final NTRouteSection route) {
        this.route = route;
    }

    @Override
    public final void cancel() {
        // The request is cancelled first, then the latch is drained so a thread blocked in
        // executeRouteSearch wakes up.
        super.cancel();
        if (latch != null) {
            latch.cancel();
        }
    }

    @Override
    public final void deliverError(final ResultStatus status) {
        switch (status.ordinal()) {
            case 7: {
                break;
            }
            case 8: {
                break;
            }
            default: {
                final int errorCode = status.getErrorCode();
                break;
            }
        }
    }

    @Override
    public final void deliverResponse(final Deliverable result) {
        // Only a SearchResultHolder reaches here, because the only COMPLETED response this class
        // builds wraps one.
        final SearchResultHolder holder = (SearchResultHolder) result;
        onRouteSearched(holder.searchResult, holder.diff);
    }

    @Override
    public final void deliveryStarted() {
    }

    @Override
    public final SearchResponse executeRouteSearch(final LibraContext context, final RouteSearchController searchers) {
        latch = new CancelableLatch(1);
        final ResultCallback callback = new ResultCallback() {

            @Override
            public final void onFailed(final ResultStatus status) {
                // A NONE failure is reported as UNCHANGED_ROUTE; any other status passes through
                // unchanged.
                final ResultStatus resolvedStatus = (status == ResultStatus.NONE) ? ResultStatus.UNCHANGED_ROUTE : status;
                result = new SearchResponse(resolvedStatus);
                latch.countDown();
            }

            @Override
            public final void onSucceeded(final RouteSearchSession session) {
                // Counts down before returning, so the waiting thread ends even if the latch was
                // made after cancel().
                if (isCanceled()) {
                    session.destroy();
                    latch.countDown();
                    return;
                }

                try {
                    // The route this session found for its identifier is compared by the
                    // navigation handler. A null compare result is sent down the same
                    // IllegalStateException path as a failing compare.
                    final NTRouteCompareResult compareResult = context.getNavigationHandler().compareRoute(session.findRoute(session.searchIdentifier));
                    if (compareResult == null) {
                        throw new IllegalStateException("route compare result is null.");
                    }
                    final NTRouteCompareResult.Status validity = compareResult.getRouteValidity();
                    // Only CHANGED keeps the session alive, since the caller then owns it through
                    // the holder. UNCHANGED and any other validity destroy it at once and map to
                    // UNCHANGED_ROUTE or INVALID_ROUTE_CHECK.
                    if (validity == NTRouteCompareResult.Status.CHANGED) {
                        final SearchResultHolder holder = new SearchResultHolder(session, RouteDiff.fromCompareResult(session, compareResult));
                        result = new SearchResponse(holder);
                    } else {
                        session.destroy();
                        if (validity == NTRouteCompareResult.Status.UNCHANGED) {
                            result = new SearchResponse(ResultStatus.UNCHANGED_ROUTE);
                        } else {
                            result = new SearchResponse(ResultStatus.INVALID_ROUTE_CHECK);
                        }
                    }
                }
                catch (final IllegalStateException e) {
                    final int flag = RouteSearchTask2.INITIAL_FLAG;
                    final ErrorLog log = ErrorLog.INSTANCE;
                    // Any IllegalStateException, including the one for a null compare result, ends
                    // as SEARCH_ERROR with the session destroyed.
                    session.destroy();
                    result = new SearchResponse(ResultStatus.SEARCH_ERROR);
                }
                finally {
                    // Counts down on every path out of the try, so the processor thread is
                    // released even when some other unchecked exception escapes.
                    latch.countDown();
                }
            }

            @Override
            public final void onStarted() {
                started();
            }
        };
        searchers.applySettingsToSearcher();
        final NTRouteSection base = route;
        final NTRouteSection searchIdentifier = base;
        final RouteSearchSession session = new RouteSearchSession(searchIdentifier, true, false);
        // The session's active flag copies the controller's cache setting at the time of the
        // request.
        session.active = searchers.cacheEnabled;
        final RouteSearchController.SearchSession searchSession = new RouteSearchController.SearchSession(session, callback);
        // The session is registered under its section before the request is sent, so the entry exists
        // before any callback for this search.
        searchers.sessions.put(searchIdentifier, searchSession);
        searchers.searcher.requestNormal(base);
        // Blocks the processor thread. A cancel raises LatchCancelledException, which is caught
        // like an interrupt; the thread's interrupt flag is restored. result is returned as is
        // and stays null if no callback set it.
        try {
            latch.await();
        } catch (final InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    /**
     * Reached from deliverResponse on the main thread; the session has already had prepare()
     * called on the looper thread.
     */
    public abstract void onRouteSearched(final RouteSearchSession result, final RouteDiff diff);

    static {
        INITIAL_FLAG = 0;
        ErrorLog.tagOf(RouteSearchTask2.class);
    }

    /**
     * Pairs the kept session with its diff; prepare and destroy act on the session only.
     */
    public static final class SearchResultHolder implements Deliverable {

        public final RouteSearchSession searchResult;
        public final RouteDiff diff;

        public SearchResultHolder(final RouteSearchSession searchResult, final RouteDiff diff) {
            this.searchResult = searchResult;
            this.diff = diff;
        }

        @Override
        public final void prepare() {
            this.searchResult.prepare();
        }

        @Override
        public final void destroy() {
            this.searchResult.destroy();
        }
    }
}
