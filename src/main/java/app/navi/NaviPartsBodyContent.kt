/*
 * Composable slot content that shows SpeedDisplay for the state's velocity, with null as the
 * second argument.
 */
package app.navi

import androidx.compose.runtime.Composable
import app.ui.SpeedDisplay
import visibility.NaviPartsScope

class NaviPartsBodyContent(
    private val state: FollowOrdinaryNaviUiState,
) {
    @Composable
    operator fun invoke(scope: NaviPartsScope) {
        SpeedDisplay(state.velocity, null)
    }
}
