package com.sysazo.local.bike.presentation.featurecourse.compose

/**
 * A selectable spot on a route, with the icon resource used to draw it.
 */
internal data class SelectableRouteSpot(
    val spotId: Int,
    val title: String,
    val iconResId: Int,
)
