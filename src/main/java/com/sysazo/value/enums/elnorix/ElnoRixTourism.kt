/*
 * Declares the tourism spot constants. ALL_MAP_SPOT adds all of them first, ahead of every other
 * spot, and ElnoRixGroup.TOURISM lists them again.
 */
package com.sysazo.value.enums.elnorix

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Tourism spots. Each constant overrides the ElnoRix marker fields with isDefaultMarker false and
 * its own radius, offset and marker drawable.
 */
enum class ElnoRixTourism(
    override val tags: List<String>,
    @StringRes override val nameId: Int,
    @DrawableRes override val iconId: Int,
    override val initValue: Boolean,
) : ElnoRix {
    /**
     * The two constants share the same selector icon. They differ only in tag, name string and the
     * dimensions and marker used for top-ranked spots.
     */
    TOURISM_TOPRANKING(
        tags = listOf("tourism-bike-topranking"),
        nameId = R.string.map_spot_tourism_topranking,
        iconId = R.drawable.selector_map_tourism_bike,
        initValue = true
    ) {
        // A constant with a body becomes an anonymous subclass, so its javaClass is not
        // ElnoRixTourism::class.java. Class checks should use declaringClass or an is test
        // instead.
        override val isDefaultMarker = false
        override val radiusId = R.dimen.mapFacilityRadiusTourismTopRank
        override val offsetId = R.dimen.mapFacilityEmphasizeMarginTourismTopRank
        override val markerId = R.drawable.ic_map_marker_tourism_bike_top
    },
    TOURISM(
        tags = listOf("tourism-bike"),
        nameId = R.string.map_spot_tourism,
        iconId = R.drawable.selector_map_tourism_bike,
        initValue = true
    ) {
        override val isDefaultMarker = false
        override val radiusId = R.dimen.mapFacilityRadiusTourism
        override val offsetId = R.dimen.mapFacilityEmphasizeMarginTourism
        override val markerId = R.drawable.ic_map_marker_tourism_bike
    }
}
