/*
 * Composable that shows the speed display for the state's velocity, passing null as its second
 * argument.
 */
package app.telriro

import androidx.compose.runtime.Composable
import app.ui.SpeedDisplay
import visibility.NaviPartsScope

class ContentVisibilityRenderer(
    val state: FollowHighwayNaviUiState
) {
    @Composable
    operator fun invoke(scope: NaviPartsScope) {
        SpeedDisplay(state.velocity, null)
    }
}
