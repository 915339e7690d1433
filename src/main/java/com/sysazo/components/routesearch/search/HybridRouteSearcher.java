/*
 * Runs a car route search through an online searcher first, and lets an offline searcher take the
 * same section over when the online attempt has neither delivered a result nor been aborted. Each
 * request method puts a SearchState for its section into activeSections, copies the shared
 * settings to the inner searchers and calls them, then removes the state in a finally block.
 * Results, errors and summaries that arrive after the call has returned therefore find no state
 * and are dropped. Both inner searchers report back to this object. It records results and aborts
 * on the state and holds summary lists until a result arrives. It forwards to its own listener
 * only what the offline search can no longer replace.
 */
package com.sysazo.components.routesearch.search;

import android.content.Context;

import config.ConfigSource;

import com.sysazo.components.common.fileaccessor.NTFileAccessor;
import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.routesearch.guidance.NTGuideLanguage;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.route.RouteResultStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * オンライン探索とオフライン探索を組み合わせた車の経路探索クラス
 */
public final class HybridRouteSearcher extends BaseRouteSearch implements BaseRouteSearch.Callback {

    public final OfflineCarRouteSearch offlineSearcher;

    public final OnlineFallbackSearch onlineSearcher;

    /**
     * Maps each section whose request call is still running to its state. The callbacks and
     * isOfflineRerouteCandidate look sections up here, and a missing entry means the call has
     * already returned.
     */
    public final ConcurrentHashMap<NTRouteSection, SearchState> activeSections =
            new ConcurrentHashMap<>();

    public final SearchMode searchMode = SearchMode.DEFAULT;

    public HybridRouteSearcher(Context context, NTFileAccessor offlineAccessor, ConfigSource configSource) {
        super(NTDatum.TOKYO, null);

        // Both inner searchers get this object as their callback, so their results and errors pass
        // through the methods below before anything reaches listener.
        offlineSearcher = new OfflineCarRouteSearch(offlineAccessor, this);
        onlineSearcher = new OnlineFallbackSearch(context, configSource, this, TransportType.CAR);
        // The inner online searcher also gets this source in its constructor. The request methods
        // copy getDataSource() onto it again only when its own source is null.
        dataSource = configSource;
        // The online search answers within its request, so the offline search runs only after it failed.
        onlineSearcher.setWaitLock(new WaitLock());
    }

    @Override
    public final void onSectionStart(NTRouteSection section) {
    }

    @Override
    public final void onRouteResult(NTRouteSection section, RouteResultStore store) {
        // A result for a section with no running request is released here and never forwarded.
        SearchState state = activeSections.get(section);
        if (state == null) {
            store.release();
            return;
        }
        // Marking the section terminated stops the offline takeover in requestRoute and makes
        // onError remap later errors.
        state.terminated = true;
        // Summaries held by onSummaryList go to the listener just before the result, then are
        // cleared so that a second result cannot send them again.
        ArrayList<NTRouteSummary> pendingRoutes = state.pendingRoutes;
        if (pendingRoutes != null) {
            BaseRouteSearch.Callback search = this.listener;
            if (search != null) {
                search.onSummaryList(section, pendingRoutes);
            }
            state.pendingRoutes = null;
        }
        notifyResult(section, store);
    }

    @Override
    public final void onResult(NativeResultHolder nativeResult) {
    }

    @Override
    public final void onSectionCleared(NTRouteSection section) {
        // The online search's end is not told while the offline search can still take the section over.
        if (!isOfflineRerouteCandidate(section) && listener != null) {
            listener.onSectionCleared(section);
        }
    }

    /**
     * Forwards the error unless the offline search can still take over the section.
     */
    @Override
    public final void onError(NTRouteSection section, SearchError error) {
        SearchState state = activeSections.get(section);
        if (state == null) {
            return;
        }

        // Once a result has arrived, errors with ordinals 0 to 2 are reported as ONLINE_TERMINATE
        // and ordinal 5 as OFFLINE_TERMINATE; every other error keeps its value.
        if (state.terminated) {
            int ordinal = error.ordinal();
            if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                error = SearchError.ONLINE_TERMINATE;
            } else if (ordinal == 5) {
                error = SearchError.OFFLINE_TERMINATE;
            }
        }

        if (error == SearchError.ONLINE_ABORT || error == SearchError.OFFLINE_ABORT) {
            // An abort makes isOfflineRerouteCandidate false for the rest of the call, so the
            // offline step is skipped and later errors are forwarded.
            state.aborted = true;
        }

        // 序数0～4のエラーはオフライン探索に引き継げる場合は通知しない
        int ordinal = error.ordinal();
        // Example: during requestRoute on a qualifying car section, an error with ordinal 3 that
        // is neither abort value is held back, and the offline searcher runs next. The same error
        // during requestNormal is forwarded, because only search type 1 qualifies.
        if (ordinal > 4 || !isOfflineRerouteCandidate(section)) {
            notifyError(section, error);
        }
    }

    @Override
    public final void onSummaryList(NTRouteSection section, List<NTRouteSummary> routes) {
        SearchState state = activeSections.get(section);
        if (state != null) {
            // The list is copied and kept until a result for the section arrives; if none arrives
            // before the call returns, it is discarded with the state.
            state.pendingRoutes = new ArrayList<>(routes);
        }
    }

    @Override
    public final boolean requestFollowRoad(NTRouteSection section) {
        boolean result = false;
        OnlineFallbackSearch search = onlineSearcher;

        // 4 marks requestFollowRoad. Only type 1 (requestRoute) qualifies for offline search.
        SearchState state = new SearchState(4);
        activeSections.put(section, state);
        try {
            if (searchMode == SearchMode.OFFLINE_ONLY) {
                return false;
            }
            ConfigSource dataSource = this.getDataSource();
            // Without a data source no request is sent and false is returned, but the finally
            // block still removes the state entry.
            if (dataSource == null) {
                return false;
            }
            // Only a missing source is filled in; a source the online searcher already has is kept
            // as it is.
            if (search.getDataSource() == null) {
                search.dataSource = dataSource;
            }
            // Settings are copied right before sending, so the request uses the methodType and
            // timeoutMs current at call time.
            handOnSettings();
            result = search.sendRequest(section, null, 4);
        } finally {
            // Removing the state in finally ends the window in which callbacks for this section
            // are acted on, whether the call returns normally, early or by exception.
            activeSections.remove(section);
        }
        return result;
    }

    @Override
    public final boolean requestNormal(NTRouteSection section) {
        boolean result = false;
        OnlineFallbackSearch search = onlineSearcher;

        // 3 marks requestNormal.
        SearchState state = new SearchState(3);
        activeSections.put(section, state);
        try {
            if (searchMode == SearchMode.OFFLINE_ONLY) {
                return false;
            }
            ConfigSource dataSource = this.getDataSource();
            if (dataSource == null) {
                return false;
            }
            if (search.getDataSource() == null) {
                search.dataSource = dataSource;
            }
            handOnSettings();
            result = search.requestNormal(section);
        } finally {
            activeSections.remove(section);
        }
        return result;
    }

    @Override
    public final boolean requestRoute(NTRouteSection section) {
        boolean result = false;
        OnlineFallbackSearch onlineSearch = onlineSearcher;

        SearchState state = new SearchState(1);
        activeSections.put(section, state);
        try {
            SearchMode mode = searchMode;
            ConfigSource dataSource = this.getDataSource();
            if (dataSource == null) {
                return false;
            }
            if (onlineSearch.getDataSource() == null) {
                onlineSearch.dataSource = dataSource;
            }
            handOnSettings();
            if (mode != SearchMode.OFFLINE_ONLY) {
                // Callbacks that run during this call can set terminated or aborted on the state,
                // and that decides whether the offline step below runs.
                result = onlineSearch.requestRoute(section);
            }
            if (isOfflineRerouteCandidate(section)) {
                // When the offline step runs, its return value replaces the online one. For
                // example, after an online error that is neither abort value, the state stays open
                // and requestRoute returns what offlineSearcher.requestRoute returns.
                result = offlineSearcher.requestRoute(section);
            }
        } finally {
            activeSections.remove(section);
        }
        return result;
    }

    @Override
    public final boolean requestReroute(PreviousRouteInfo recalcParam) {
        boolean result = false;
        OnlineFallbackSearch search = onlineSearcher;
        // The state is keyed by the section inside recalcParam, so callbacks must report a section
        // equal to it to be matched.
        NTRouteSection section = recalcParam.routeSection;

        SearchState state = new SearchState(2);
        activeSections.put(section, state);
        try {
            if (searchMode == SearchMode.OFFLINE_ONLY) {
                return false;
            }
            ConfigSource dataSource = this.getDataSource();
            if (dataSource == null) {
                return false;
            }
            if (search.getDataSource() == null) {
                search.dataSource = dataSource;
            }
            handOnSettings();
            result = search.requestReroute(recalcParam);
        } finally {
            activeSections.remove(section);
        }
        return result;
    }

    public final boolean isOfflineRerouteCandidate(NTRouteSection section) {
        // True only while a type 1 (requestRoute) call for a car section is running, with no
        // result arrived, no abort seen, the mode not ONLINE_ONLY, the toll-limit variation
        // priority not enabled and no original route id on the section.
        SearchState state = activeSections.get(section);
        return state != null
                && searchMode != SearchMode.ONLINE_ONLY
                && state.searchType == 1
                && !state.aborted
                && !state.terminated
                && section instanceof NTCarSection
                && !((NTCarSection) section)
                .isEnabledPriority(NTCarRouteSearchParam.NTCarRouteSearchPriority.TOLL_LIMIT_VARIATION_ROUTE)
                && section.getOriginalRouteId() == null;
    }

    /** The controller sets the method and timeout on this searcher; its inner searchers send the requests. */
    private void handOnSettings() {
        onlineSearcher.methodType = methodType;
        onlineSearcher.timeoutMs = timeoutMs;
        // The offline searcher takes only the timeout; methodType goes to the online searcher
        // alone.
        offlineSearcher.timeoutMs = timeoutMs;
    }

    @Override
    public final void setPriorities(ArrayList<NTCarRouteSearchParam.NTCarRouteSearchPriority> priorities) {
        // Priorities, via spots and license updates reach only the offline searcher, while shade
        // type, guidance, search option and search limit reach only the online one.
        offlineSearcher.setPriorities(priorities);
    }

    @Override
    public final void updateLicense() {
        offlineSearcher.updateLicense();
    }

    @Override
    public final void clearCache() {
    }

    @Override
    public final void release() {
        offlineSearcher.release();
    }

    @Override
    public final void cancelRequests() {
        onlineSearcher.cancelRequests();
        offlineSearcher.cancelRequests();
    }

    @Override
    public final void retryLastRequest() {
        onlineSearcher.retryLastRequest();
        offlineSearcher.retryLastRequest();
    }

    @Override
    public final void setShadeType(RouteParamSource shadeType) {
        onlineSearcher.setShadeType(shadeType);
    }

    @Override
    public final void setGuidanceEnabled(boolean enabled) {
        onlineSearcher.setGuidanceEnabled(enabled);
    }

    @Override
    public final void setSearchOption(int searchOption) {
        onlineSearcher.setSearchOption(searchOption);
    }

    @Override
    public final void setRouteLimit(int routeSearchLimitType) {
        offlineSearcher.setRouteLimit(routeSearchLimitType);
        onlineSearcher.setRouteLimit(routeSearchLimitType);
    }

    @Override
    public final void setAllowRerouteFlag(boolean flag) {
        onlineSearcher.setAllowRerouteFlag(flag);
        offlineSearcher.setAllowRerouteFlag(flag);
    }

    @Override
    public final void setViaSpots(ArrayList list) {
        offlineSearcher.setViaSpots(list);
    }

    @Override
    public final void setSearchLimit(int searchLimit) {
        onlineSearcher.setSearchLimit(searchLimit);
    }

    @Override
    public final void setGuideLanguage(NTGuideLanguage language) {
        offlineSearcher.guideLanguage = language;
        onlineSearcher.guideLanguage = language;
    }

    @Override
    public final String getRequestUrl(NTRouteSection section) {
        return onlineSearcher.getRequestUrl(section);
    }

    /**
     * Online search that hands its native results over to the owning HybridRouteSearcher.
     */
    public static final class OnlineFallbackSearch extends OnlineRouteSearch {

        public OnlineFallbackSearch(Context context, ConfigSource configSource,
                             BaseRouteSearch.Callback resultCallback, TransportType transportType) {
            super(context, configSource, resultCallback, transportType);
        }

        /**
         * Handles a native result from the online search the way onRouteResult handles a store. It
         * marks the parent's state terminated, forwards held summaries to the parent's listener
         * and passes the result to notifyRequiredTimeResult.
         */
        public final void onSearchFallback(NTRouteSection section, NativeResultHolder nativeResult) {
            BaseRouteSearch.Callback listener = this.listener;
            // With any listener other than a HybridRouteSearcher, or with no running request for
            // the section, the native result is released and nothing is forwarded.
            if (!(listener instanceof HybridRouteSearcher)) {
                nativeResult.release();
                return;
            }
            HybridRouteSearcher parent = (HybridRouteSearcher) listener;
            SearchState state = parent.activeSections.get(section);
            if (state == null) {
                nativeResult.release();
                return;
            }
            state.terminated = true;
            ArrayList<NTRouteSummary> pendingRoutes = state.pendingRoutes;
            if (pendingRoutes != null) {
                BaseRouteSearch.Callback search = parent.listener;
                if (search != null) {
                    search.onSummaryList(section, pendingRoutes);
                }
                state.pendingRoutes = null;
            }
            parent.notifyRequiredTimeResult(section, nativeResult);
        }
    }

    /**
     * Per-call state of one section, created by a request method and read or changed by the
     * callbacks while that call runs.
     */
    public static final class SearchState {

        /**
         * 1 requestRoute, 2 requestReroute, 3 requestNormal, 4 requestFollowRoad.
         */
        public final int searchType;

        /**
         * Set by onError on ONLINE_ABORT or OFFLINE_ABORT.
         */
        public boolean aborted;

        /**
         * Set once a result or fallback result arrives for the section.
         */
        public boolean terminated;

        /**
         * Latest summary list from onSummaryList; null when none is held or after it has been
         * forwarded.
         */
        public ArrayList<NTRouteSummary> pendingRoutes;

        public SearchState(int searchType) {
            this.searchType = searchType;
        }
    }
}
