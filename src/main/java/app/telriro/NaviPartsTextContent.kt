/*
 * Content block for an animated-visibility slot that draws SpeedDisplay from the state's velocity,
 * passing null for onClick.
 */
package app.telriro

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope
import app.ui.SpeedDisplay

class NaviPartsTextContent(
    private val state: FollowHighwayNaviUiState,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        SpeedDisplay(
            state = state.velocity,
            onClick = null,
        )
    }
}
