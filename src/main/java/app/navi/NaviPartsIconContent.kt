/*
 * Composable slot content that shows SpeedLimitBadge for the state's speedLimit and wires its
 * click to speedLimitClick.
 */
package app.navi

import androidx.compose.runtime.Composable
import app.ui.SpeedLimitBadge
import visibility.NaviPartsScope

class NaviPartsIconContent(
    private val state: FollowOrdinaryNaviUiState,
    private val callbacks: FollowOrdinaryNaviCallbacks,
) {
    @Composable
    operator fun invoke(scope: NaviPartsScope) {
        SpeedLimitBadge(state.speedLimit, callbacks.speedLimitClick)
    }
}
