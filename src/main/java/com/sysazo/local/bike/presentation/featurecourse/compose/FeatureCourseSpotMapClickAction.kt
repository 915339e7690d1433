/*
 * Binds one spot to the show-on-map callback, giving the card a no-argument action that reports
 * that spot.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose

import com.sysazo.local.bike.data.featurecourse.FeatureCourseSpot

internal class FeatureCourseSpotMapClickAction(
    private val onShowSpotOnMapClick: (FeatureCourseSpot) -> Unit,
    private val spot: FeatureCourseSpot,
) : () -> Unit {
    override fun invoke() {
        onShowSpotOnMapClick(spot)
    }
}
