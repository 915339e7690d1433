/*
 * Lays out the biography screen inside the scaffold padding: a filter row, a tab bar, a divider,
 * and a horizontal pager whose pages are drawn by BiographyScreenPagerContent. Tab clicks arrive
 * as indices and are turned into data type strings before onTabChanged is called. The pager moves
 * with the pagerState passed in, and this class does not tie that state to selectedDataType
 * itself.
 */
package com.sysazo.local.bike.presentation.biography

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.sysazo.local.bike.data.biography.BiographyTimelineItem
import app.drive.theme.LocalDriveColors

internal class BiographyScreenBody(
    private val selectedFilterBike: BiographyViewModel.FilterBikeState,
    private val onFilterBikeClick: () -> Unit,
    private val selectedDataType: String,
    private val onTabChanged: (String) -> Unit,
    private val pagerState: PagerState,
    private val tabUiStates: Map<String, BiographyViewModel.UiState>,
    private val isInductionBannerVisible: Boolean,
    private val onTimelineClick: (BiographyTimelineItem) -> Unit,
    private val onLoadMore: () -> Unit,
    private val onInductionClick: () -> Unit,
    private val onRetryClick: () -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        paddingValues: PaddingValues
    ) {
        // Padding comes before background, so the background covers only the area inside the
        // scaffold insets.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(LocalDriveColors.current.background)
        ) {
            BiographyFilterRow(selectedFilterBike, onFilterBikeClick)
            // Maps a selected tab index to its data type.
            val onTabSelected: (Int) -> Unit = remember(onTabChanged) {
                { index -> BiographyTabs.getOrNull(index)?.let { tab -> onTabChanged(tab.dataType) } }
            }
            // onTabSelected is remembered with onTabChanged as its key, so one lambda is reused
            // until the callback changes. An index outside BiographyTabs is dropped without a
            // call.
            BiographyTabBar(selectedDataType, onTabSelected)
            HorizontalDivider(Modifier.fillMaxWidth(), DividerBoldHeight, ColorDividerSecondaryNew)
            // A new page content object is built on each recomposition, so every page reads the
            // current tabUiStates and selectedDataType.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                pageContent = BiographyScreenPagerContent(
                    tabUiStates,
                    isInductionBannerVisible,
                    selectedDataType,
                    onTimelineClick,
                    onLoadMore,
                    onInductionClick,
                    onRetryClick
                )
            )
        }
    }
}
