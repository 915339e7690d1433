/*
 * Renders the course detail screen with a fixed Content state in which no input has any effect;
 * the caller chooses only the sheet position the screen starts in.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose

import androidx.compose.runtime.Composable
import bottomsheet.SheetValue
import com.sysazo.local.bike.presentation.featurecourse.FeatureCourseDetailViewModel.FeatureCourseDetailUiState
import com.sysazo.local.bike.presentation.featurecourse.FeatureCourseDetailViewModel.RouteSearchState

private class FeatureCourseDetailContentPreview1(
    private val initialSheetValue: SheetValue,
) {
    @Composable
    operator fun invoke() {
        // Every positional argument after uiState is null, false or a no-op lambda, so taps do
        // nothing. With both spot-id sets empty, no spot is checkable or checked.
        FeatureCourseDetailScreen(
            uiState = FeatureCourseDetailUiState.Content(
                detail = previewDetail(),
                routeSearchState = RouteSearchState.Complete,
                checkableSpotIds = emptySet(),
                checkedSpotIds = emptySet(),
            ),
            null,
            null,
            null,
            false,
            null,
            { },
            { },
            { },
            { },
            { _, _ -> },
            { },
            { },
            { },
            { },
            { _, _ -> },
            { },
            { },
            null,
            null,
            null,
            null,
            initialSheetValue = initialSheetValue,
        )
    }
}
