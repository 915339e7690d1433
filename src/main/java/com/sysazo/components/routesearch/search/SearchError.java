package com.sysazo.components.routesearch.search;

/**
 * Why a route search ended without a result, for online and offline searches alike.
 * *_ABORT: cancelled by the app; *_TERMINATE: stopped because the other searcher answered.
 */
public enum SearchError {
    ONLINE_ERROR,
    ONLINE_ABORT,
    ONLINE_TERMINATE,
    ONLINE_TIMEOUT,
    ONLINE_CANNOTCONNECT,
    OFFLINE_ERROR,
    OFFLINE_ABORT,
    OFFLINE_TERMINATE,
    DISTANCE_LIMIT,
    UNREACHABLE_SPOT
}
