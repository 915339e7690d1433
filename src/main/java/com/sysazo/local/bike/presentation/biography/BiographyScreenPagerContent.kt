/*
 * Draws one pager page. It finds the page's tab, looks up that tab's UI state by data type, and
 * then shows a spinner, an error with retry, or the timeline list. When a data type has no entry
 * in tabUiStates it is treated as Loading, so a tab that was never fetched shows the spinner.
 */
package com.sysazo.local.bike.presentation.biography

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.sysazo.local.bike.data.biography.BiographyTimelineItem

internal class BiographyScreenPagerContent(
    private val tabUiStates: Map<String, BiographyViewModel.UiState>,
    private val isInductionBannerVisible: Boolean,
    private val selectedDataType: String,
    private val onTimelineClick: (BiographyTimelineItem) -> Unit,
    private val onLoadMore: () -> Unit,
    private val onInductionClick: () -> Unit,
    private val onRetryClick: () -> Unit
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(
        pagerScope: PagerScope,
        page: Int
    ) {
        // BiographyTabs is indexed directly, so the pager's page count must not exceed the number
        // of tabs, or this throws.
        val dataType = BiographyTabs[page].dataType
        val uiState = tabUiStates[dataType] ?: BiographyViewModel.UiState.Loading
        when (uiState) {
            is BiographyViewModel.UiState.Loading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = ColorTextPrimaryNew)
                }
            }

            is BiographyViewModel.UiState.Error -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    BiographyErrorContent(uiState.message, onRetryClick)
                }
            }

            is BiographyViewModel.UiState.Success -> {
                // The induction banner is shown only on the page whose data type is the selected
                // one. For example, with the banner flag true and tab 0 selected, page 0 shows it
                // and a neighbouring page seen mid-swipe does not.
                BiographyTimelineList(
                    timelineList = uiState.timelines,
                    canLoadMore = uiState.hasMore,
                    isLoadingMore = uiState.isLoadingMore,
                    isErrorMore = uiState.loadMoreError,
                    isInductionVisible = isInductionBannerVisible && dataType == selectedDataType,
                    onTimelineClick = onTimelineClick,
                    onLoadMore = onLoadMore,
                    onInductionClick = onInductionClick
                )
            }
        }
    }
}
