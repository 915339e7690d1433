/*
 * Draws the timeline row at a given index as lazy item content. The index must be within items,
 * because it is read with a plain get.
 */
package com.sysazo.local.bike.presentation.biography

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sysazo.local.bike.data.biography.BiographyTimelineItem

class BiographyTimelineItemContentLambda(
    private val items: List<BiographyTimelineItem>,
    private val onTimelineClick: (BiographyTimelineItem) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        BiographyTimelineRow(items[index], onTimelineClick)
    }
}
