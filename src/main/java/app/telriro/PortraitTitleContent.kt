package app.telriro

import androidx.compose.runtime.Composable
import i0.b0_2
import app.ui.SpeedLimitBadge

class PortraitTitleContent(
    private val state: FollowHighwayNaviUiState,
    private val callbacks: FollowHighwayNaviCallbacks,
) : @Composable (b0_2) -> Unit {
    @Composable
    override fun invoke(scope: b0_2) {
        // onClick forwards straight to callbacks.toggleSpeedLimitActivity; unlike the sheet
        // content, no wrapper is remembered around it.
        SpeedLimitBadge(
            speedLimit = state.speedLimit,
            onClick = callbacks.toggleSpeedLimitActivity,
            modifier = null,
        )
    }
}
