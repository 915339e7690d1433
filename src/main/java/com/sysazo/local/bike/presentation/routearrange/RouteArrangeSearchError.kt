package com.sysazo.local.bike.presentation.routearrange

/**
 * ルート検索エラーの種類
 */
enum class RouteArrangeSearchError {
    /** 距離制限超過 */
    DISTANCE_LIMIT,

    /** 到達不可能なスポット */
    UNREACHABLE_SPOT
}
