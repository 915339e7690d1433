/*
 * Bundles every click and position handler of the follow-navigation UI into one value, so a caller
 * hands over a single object instead of twenty-two lambdas. Each handler is a no-argument action
 * except onEmergencyCallPositioned, which is called with an android.graphics.Rect.
 */
package app.navi

import android.graphics.Rect

/**
 * As a data class, equality compares each lambda by reference, so two instances built from fresh
 * lambdas never compare equal even if they behave alike.
 */
data class FollowOrdinaryNaviCallbacks(
    val onIntersectionImageAreaClick: () -> Unit,
    val onCompassClick: () -> Unit,
    val onZoomInClick: () -> Unit,
    val onZoomOutClick: () -> Unit,
    val onSpeedLimitClick: () -> Unit,
    val onChangeRoadTypeClick: () -> Unit,
    val onCurrentPositionFabClick: () -> Unit,
    val onDorveRenClick: () -> Unit,
    val onEmergencyCallClick: () -> Unit,
    val onEmergencyCallPositioned: (Rect) -> Unit,
    val onScrolledMenuChangeExpandClick: () -> Unit,
    val onScrolledMenuSpotDetailClick: () -> Unit,
    val onScrolledMenuLanraZoClick: () -> Unit,
    val onScrolledMenuAroundSearchClick: () -> Unit,
    val onScrolledMenuStreetViewClick: () -> Unit,
    val onScrolledMenuQuickGoClick: () -> Unit,
    val onMapMenuClick: () -> Unit,
    val onMapMenuLongClick: () -> Unit,
    val onVicsTimeClick: () -> Unit,
    val onFenmeTiaBoxClick: () -> Unit,
    val onVoiceInputClick: () -> Unit,
    /** A tap on the remaining time box; nothing by default. */
    val remainTimeClick: () -> Unit = {},
) {
    // Holds the shared do-nothing instance.
    companion object {
        /**
         * Every handler is an empty lambda, and remainTimeClick keeps its empty default. Being one
         * stored instance, Empty and its copies compare equal.
         */
        val Empty = FollowOrdinaryNaviCallbacks(
            onIntersectionImageAreaClick = {},
            onCompassClick = {},
            onZoomInClick = {},
            onZoomOutClick = {},
            onSpeedLimitClick = {},
            onChangeRoadTypeClick = {},
            onCurrentPositionFabClick = {},
            onDorveRenClick = {},
            onEmergencyCallClick = {},
            onEmergencyCallPositioned = {},
            onScrolledMenuChangeExpandClick = {},
            onScrolledMenuSpotDetailClick = {},
            onScrolledMenuLanraZoClick = {},
            onScrolledMenuAroundSearchClick = {},
            onScrolledMenuStreetViewClick = {},
            onScrolledMenuQuickGoClick = {},
            onMapMenuClick = {},
            onMapMenuLongClick = {},
            onVicsTimeClick = {},
            onFenmeTiaBoxClick = {},
            onVoiceInputClick = {},
        )
    }
}
