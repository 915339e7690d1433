/*
 * Composes one spot entry of a lazy list by index. It reads the spot and derives the checkable and
 * checked flags from the two id sets. It then wraps the spot-specific callbacks into per-spot
 * actions and draws the card followed by a medium spacer. The phone and site callbacks take a
 * string from the card, so they pass through unwrapped.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.sysazo.local.bike.data.featurecourse.FeatureCourseSpot
import androidx.compose.foundation.layout.Spacer

class FeatureCourseSpotItemContent(
    private val items: List<FeatureCourseSpot>,
    private val checkableSpotIds: Set<Int>,
    private val checkedSpotIds: Set<Int>,
    private val onSpotClick: (FeatureCourseSpot) -> Unit,
    private val onPhoneClick: (String) -> Unit,
    private val onSiteClick: (String) -> Unit,
    private val onSpotCheckedChange: (Int, Boolean) -> Unit,
    private val onShowSpotOnMapClick: (FeatureCourseSpot) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, so the caller's item count has to match this list.
        val spot = items[index]
        // Both flags come from independent id lookups, so a spot listed in checkedSpotIds but not
        // checkableSpotIds is still passed as checked.
        val isCheckable: Boolean = spot.id in checkableSpotIds
        val isChecked: Boolean = spot.id in checkedSpotIds
        // Callbacks are cached per spot so the card is not recomposed needlessly
        val spotClickAction = remember(onSpotClick, spot) {
            FeatureCourseSpotClickAction(onSpotClick, spot)
        }
        val spotCheckedChangeAction = remember(onSpotCheckedChange, spot) {
            FeatureCourseSpotCheckedChangeAction(onSpotCheckedChange, spot)
        }
        val spotMapClickAction = remember(onShowSpotOnMapClick, spot) {
            FeatureCourseSpotMapClickAction(onShowSpotOnMapClick, spot)
        }
        FeatureCourseSpotCard(
            spot = spot,
            isCheckable = isCheckable,
            isChecked = isChecked,
            onSpotClick = spotClickAction,
            onPhoneClick = onPhoneClick,
            onSiteClick = onSiteClick,
            onSpotCheckedChange = spotCheckedChangeAction,
            onShowSpotOnMapClick = spotMapClickAction,
        )
        Spacer(
            modifier = Modifier
                .height(SpacingMedium),
        )
    }
}
