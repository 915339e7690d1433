/*
 * Composable slot content that shows CurrentPositionFab from the state's currentPositionFab value
 * and forwards its click callback.
 */
package app.navi

import androidx.compose.runtime.Composable
import app.ui.CurrentPositionFab
import visibility.NaviPartsScope

class NaviBadgeContent(
    private val state: FollowOrdinaryNaviUiState,
    private val callbacks: FollowOrdinaryNaviCallbacks,
) {
    @Composable
    operator fun invoke(scope: NaviPartsScope) {
        CurrentPositionFab(state.currentPositionFab, callbacks.currentPositionFabClick)
    }
}
