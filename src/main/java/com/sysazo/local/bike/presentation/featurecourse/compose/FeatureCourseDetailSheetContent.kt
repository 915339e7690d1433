/*
 * Builds the bottom sheet's contents: a header and then a body, both read from the Content variant
 * of the UI state. Tapping the header toggles the sheet between Collapsed and HalfExpanded. The
 * body's show-on-map action calls the caller's handler and then moves the sheet to HalfExpanded.
 * Both animations are launched in the supplied coroutine scope.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compose3.AnchoredDraggableSheetState
import bottomsheet.SheetValue
import com.sysazo.local.bike.data.featurecourse.FeatureCourseSpot
import com.sysazo.local.bike.presentation.featurecourse.FeatureCourseDetailViewModel.FeatureCourseDetailUiState
import draggablesheet.DraggableBottomSheetScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class FeatureCourseDetailSheetContent(
    private val uiState: FeatureCourseDetailUiState,
    private val sheetState: AnchoredDraggableSheetState,
    private val coroutineScope: CoroutineScope,
    private val onRouteSearchClick: () -> Unit,
    private val onSpotClick: (FeatureCourseSpot) -> Unit,
    private val onPhoneClick: (String) -> Unit,
    private val onSiteClick: (String) -> Unit,
    private val onSpotCheckedChange: (Int, Boolean) -> Unit,
    private val onShowSpotOnMapClick: (FeatureCourseSpot) -> Unit,
) {
    @Composable
    operator fun invoke(p1: DraggableBottomSheetScope) {
        // uiState must be FeatureCourseDetailUiState.Content, because any other variant makes
        // these casts throw ClassCastException during composition.
        FeatureCourseDetailHeader(
            title = (uiState as FeatureCourseDetailUiState.Content).detail.title.orEmpty(),
            isCollapsed = sheetState.currentAnchor == SheetValue.Collapsed,
            routeSearchState = (uiState as FeatureCourseDetailUiState.Content).routeSearchState,
            onSwitchSheetValueClick = remember(sheetState, coroutineScope) {
                {
                    // The anchor is read when the tap happens, not at composition. From Collapsed
                    // the sheet opens to HalfExpanded, and from any other anchor it collapses.
                    val next = if (sheetState.currentAnchor == SheetValue.Collapsed) {
                        SheetValue.HalfExpanded
                    } else {
                        SheetValue.Collapsed
                    }
                    // animateToAnchor suspends, so it runs in a launched coroutine and the click
                    // handler returns at once.
                    coroutineScope.launch { sheetState.animateToAnchor(next) }
                }
            },
            onRouteSearchClick = onRouteSearchClick,
        )
        // Thanks to the remember keys, the wrapped show-on-map lambda is rebuilt only when the
        // handler, the scope or the sheet state changes.
        FeatureCourseDetailBody(
            detail = (uiState as FeatureCourseDetailUiState.Content).detail,
            checkableSpotIds = (uiState as FeatureCourseDetailUiState.Content).checkableSpotIds,
            checkedSpotIds = (uiState as FeatureCourseDetailUiState.Content).checkedSpotIds,
            onSpotClick = onSpotClick,
            onPhoneClick = onPhoneClick,
            onSiteClick = onSiteClick,
            onSpotCheckedChange = onSpotCheckedChange,
            onShowSpotOnMapClick = remember(onShowSpotOnMapClick, coroutineScope, sheetState) {
                { spot: FeatureCourseSpot ->
                    onShowSpotOnMapClick(spot)
                    // This runs after the caller's handler, so the sheet is moved to HalfExpanded
                    // only once the handler has returned.
                    coroutineScope.launch { sheetState.animateToAnchor(SheetValue.HalfExpanded) }
                }
            },
        )
    }
}
