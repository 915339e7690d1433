/*
 * Binds one spot to the spot-click callback, yielding a no-argument action that reports that spot
 * when invoked.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose

import com.sysazo.local.bike.data.featurecourse.FeatureCourseSpot

internal class FeatureCourseSpotClickAction(
    private val onSpotClick: (FeatureCourseSpot) -> Unit,
    private val spot: FeatureCourseSpot,
) : () -> Unit {
    override fun invoke() {
        onSpotClick(spot)
    }
}
