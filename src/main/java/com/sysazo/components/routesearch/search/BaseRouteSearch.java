package com.sysazo.components.routesearch.search;

import config.ConfigSource;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.routesearch.guidance.NTGuideLanguage;
import com.sysazo.components.routesearch.route.NTRouteSpot;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.route.RouteResultStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the route searchers (online, offline, hybrid): holds the datum results are built in and
 * the callback every result and error of a section goes to.
 */
public abstract class BaseRouteSearch {

    /** HTTP method of an online search request. */
    public enum HttpMethodType {
        GET,
        POST
    }

    /**
     * Receives what a search yields for a section, on the searcher's thread.
     */
    public interface Callback {
        /** A search for the section has started. */
        void onSectionStart(NTRouteSection section);

        /** The summaries of the routes found, before the routes themselves. */
        void onSummaryList(NTRouteSection section, List<NTRouteSummary> summaries);

        /** One route found for the section. */
        void onRouteResult(NTRouteSection section, RouteResultStore routeResult);

        /** The required-time route (native route and guidance). */
        void onResult(NativeResultHolder result);

        /** The search for the section ended without a result. */
        void onError(NTRouteSection section, SearchError error);

        /** The section's search was cleared. */
        void onSectionCleared(NTRouteSection section);
    }

    /**
     * A lock a caller may set so that sending a request blocks until the request has finished.
     */
    public static class WaitLock {
    }

    /** Datum the results are built in. */
    protected final NTDatum datum;
    /** May be null; then results and errors go nowhere. */
    protected Callback listener;

    /** Language of the guidance the search asks for. */
    public NTGuideLanguage guideLanguage = NTGuideLanguage.JA_JP;
    /** HTTP method of online requests (follow-road requests always use GET). */
    public HttpMethodType methodType = HttpMethodType.GET;
    /** Request timeout in milliseconds; 0 means the searcher's default. */
    public int timeoutMs;
    private WaitLock waitLock;
    /** Where online requests take their server and headers from; a searcher without one sends none. */
    public ConfigSource dataSource;

    protected BaseRouteSearch(NTDatum datum, Callback listener) {
        this.datum = datum;
        this.listener = listener;
    }

    protected void notifyResult(NTRouteSection section, RouteResultStore routeResult) {
        Callback callback = this.listener;
        if (callback != null) {
            callback.onRouteResult(section, routeResult);
        }
    }

    protected void notifyRequiredTimeResult(NTRouteSection section, NativeResultHolder result) {
        Callback callback = this.listener;
        if (callback != null) {
            callback.onResult(result);
        }
    }

    protected void notifyError(NTRouteSection section, SearchError error) {
        Callback callback = this.listener;
        if (callback != null) {
            callback.onError(section, error);
        }
    }

    /** Sets where results and errors go (null: nowhere). */
    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public WaitLock getWaitLock() {
        return waitLock;
    }

    public void setWaitLock(WaitLock waitLock) {
        this.waitLock = waitLock;
    }

    public ConfigSource getDataSource() {
        return dataSource;
    }

    /** The kind of route limit a search keeps to; only the searchers that have one keep it. */
    public void setRouteLimit(int routeSearchLimitType) {
    }

    /** Whether a search may answer with the route it reroutes from; only the searchers that have one keep it. */
    public void setAllowRerouteFlag(boolean flag) {
    }

    /** The search limit; only the searchers that have one keep it. */
    public void setSearchLimit(int searchLimit) {
    }

    public void setGuideLanguage(NTGuideLanguage language) {
        this.guideLanguage = language;
    }

    public abstract void setGuidanceEnabled(boolean enabled);

    public abstract void setSearchOption(int searchOption);

    public abstract void setViaSpots(ArrayList<NTRouteSpot> viaSpots);

    public abstract void setShadeType(RouteParamSource shadeType);

    /**
     * The search priorities a section that names none is searched with. Online sections carry
     * their own priorities in the request, so the base keeps nothing; the offline car searcher
     * overrides this.
     */
    public void setPriorities(ArrayList<NTCarRouteSearchParam.NTCarRouteSearchPriority> priorities) {
    }

    /**
     * Sends the map data licence settings to the searcher again. Only a searcher over local map
     * data (the offline car searcher) holds such settings; the base has none to send.
     */
    public void updateLicense() {
    }

    /** The request the searcher would send for the section, or null when it cannot build one. */
    public abstract String getRequestUrl(NTRouteSection section);

    public abstract boolean requestNormal(NTRouteSection section);

    public abstract boolean requestFollowRoad(NTRouteSection section);

    public abstract boolean requestReroute(PreviousRouteInfo previousRouteInfo);

    public abstract boolean requestRoute(NTRouteSection section);

    public abstract void clearCache();

    /** Aborts the request in flight, so its section gets an abort error. */
    public abstract void retryLastRequest();

    public abstract void cancelRequests();

    public abstract void release();
}
