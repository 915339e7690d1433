/*
 * Content block for an animated-visibility slot that draws a ChangeRoadTypeButton. The button
 * shows the state's changeRoadType and passes taps to changeRoadTypeClick.
 */
package app.telriro

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope
import app.ui.ChangeRoadTypeButton

class NaviPanelContent(
    private val state: FollowHighwayNaviUiState,
    private val callbacks: FollowHighwayNaviCallbacks,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        ChangeRoadTypeButton(
            changeRoadType = state.changeRoadType,
            onClick = callbacks.changeRoadTypeClick,
            modifier = null,
        )
    }
}
