/*
 * Content block for an animated-visibility slot that draws a SpeedLimitBadge for the state's
 * speedLimit. Tapping the badge calls toggleSpeedLimitActivity from the callbacks.
 */
package app.telriro

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope
import app.ui.SpeedLimitBadge

class PortraitTitleContent(
    private val state: FollowHighwayNaviUiState,
    private val callbacks: FollowHighwayNaviCallbacks,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        SpeedLimitBadge(
            speedLimit = state.speedLimit,
            onClick = callbacks.toggleSpeedLimitActivity,
            modifier = null,
        )
    }
}
