/*
 * Composable that draws the current-position button from the UI state and hands it the matching
 * click callback.
 */
package app.telriro

import androidx.compose.runtime.Composable
import app.ui.CurrentPositionFab
import visibility.NaviPartsScope

class CardContentRenderer(
    val uiState: FollowHighwayNaviUiState,
    val callbacks: FollowHighwayNaviCallbacks
) {
    @Composable
    operator fun invoke(scope: NaviPartsScope) {
        // The state value and callback are taken from the objects held at construction.
        CurrentPositionFab(
            uiState.currentPositionFab,
            callbacks.currentPositionFabClick,
        )
    }
}
