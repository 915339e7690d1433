/*
 * Adapts a checkbox change to the shared callback by pairing the new checked state with this
 * spot's id.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose

import com.sysazo.local.bike.data.featurecourse.FeatureCourseSpot

internal class FeatureCourseSpotCheckedChangeAction(
    private val onSpotCheckedChange: (Int, Boolean) -> Unit,
    private val spot: FeatureCourseSpot,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onSpotCheckedChange(spot.id, checked)
    }
}
