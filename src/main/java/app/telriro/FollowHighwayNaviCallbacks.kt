/*
 * Bundles the screen's click, long-click, scroll, back-key and layout callbacks into one value, so
 * a caller passes a single object instead of many separate lambdas. Most handlers take no
 * argument. onEmergencyCallPositioned receives a Rect and onGuidePointItemClick receives an Int.
 * The companion's empty instance fills every slot with a lambda that does nothing.
 */
package app.telriro

import android.graphics.Rect

/**
 * As a data class, equality compares each lambda by reference, so two instances built from
 * separate but identical lambda literals are unequal. copy() lets a caller replace one handler
 * while keeping all the others.
 */
internal data class FollowHighwayNaviCallbacks(
    val onOpenGuideListClick: () -> Unit,
    val onCloseGuideListClick: () -> Unit,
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
    val onGuidePointItemClick: (Int) -> Unit,
    val onGuideListScrollStart: () -> Unit,
    val onGuideListScrollEnd: () -> Unit,
    val onVicsTimeClick: () -> Unit,
    val onFenmeTiaBoxClick: () -> Unit,
    val onVoiceInputClick: () -> Unit,
    /** The system back key on this screen: the presenter loads the current page again. */
    val onClickSystemBack: () -> Unit,
    /** A tap on the free word box that also puts away its tutorial. */
    val onClickBiographyEdit: () -> Unit,
) {
    companion object {
        /**
         * Every handler here is a no-op, including the two that take an argument. Being one shared
         * val, the same instance is returned on each access, so it can stand as a default until
         * real handlers are supplied.
         */
        val empty = FollowHighwayNaviCallbacks(
            onOpenGuideListClick = {},
            onCloseGuideListClick = {},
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
            onGuidePointItemClick = {},
            onGuideListScrollStart = {},
            onGuideListScrollEnd = {},
            onVicsTimeClick = {},
            onFenmeTiaBoxClick = {},
            onVoiceInputClick = {},
            onClickSystemBack = {},
            onClickBiographyEdit = {},
        )
    }
}
