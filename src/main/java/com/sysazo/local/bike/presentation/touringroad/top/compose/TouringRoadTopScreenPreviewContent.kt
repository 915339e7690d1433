/*
 * Renders TouringRoadTopScreen with a fixed Success-state UiState and no-op callbacks, for
 * previewing the loaded layout.
 */
package com.sysazo.local.bike.presentation.touringroad.top.compose

import androidx.compose.runtime.Composable
import com.sysazo.local.bike.data.touringroad.TouringRoadItem
import com.sysazo.local.bike.presentation.touringroad.top.TouringRoadTopViewModel
import kotlin.collections.emptyList

@Composable
internal fun TouringRoadTopScreenPreviewContent() {
    // Both lists hold a separately built item with id "1" and no citations, so the recommended and
    // nearby sections each show one entry.
    val state = TouringRoadTopViewModel.UiState(
        screenState = TouringRoadTopViewModel.ScreenState.Success,
        recommended = listOf(
            TouringRoadItem(
                id = "1",
                routeName = "奥多摩周遊道路",
                citations = emptyList(),
            ),
        ),
        centerAroundTouringRoadList = listOf(
            TouringRoadItem(
                id = "1",
                routeName = "奥多摩周遊道路",
                citations = emptyList(),
            ),
        ),
    )

    // Every callback is an empty lambda, so taps in the preview change nothing.
    TouringRoadTopScreen(
        state = state,
        onNavigateBack = {},
        onRetryClick = {},
        onRefreshClick = {},
        onItemClick = {},
        onAroundMoreClick = {},
    )
}
