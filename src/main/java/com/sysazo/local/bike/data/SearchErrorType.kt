package com.sysazo.local.bike.data

/**
 * Why a search or list screen shows its error (or empty) view instead of results; the loading
 * layouts take it to choose the message and the retry action.
 */
enum class SearchErrorType {
    NETWORK_ERROR,
    COMMON_ERROR,
    NO_RESULT,
    NO_DATA,
    FREE_WORD_SPOT_NO_RESULT,
    HISTORY_NO_RESULT,
    MY_SPOT_NO_RESULT,
    MY_ROUTE_NO_RESULT,
    OFFLINE_NOT_SUPPORTED,
    TRAFFIC_MAP_SAPA_INFO,
}
