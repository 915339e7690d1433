package app.telriro

import androidx.compose.runtime.Composable
import i0.b0_2
import app.ui.ChangeRoadTypeButton

class NaviPanelContent(
    private val state: FollowHighwayNaviUiState,
    private val callbacks: FollowHighwayNaviCallbacks,
) : @Composable (b0_2) -> Unit {
    @Composable
    override fun invoke(scope: b0_2) {
        // Content comes from state.changeRoadType and the click from callbacks, so both must be
        // supplied.
        ChangeRoadTypeButton(
            changeRoadType = state.changeRoadType,
            onClick = callbacks.changeRoadTypeClick,
            modifier = null,
        )
    }
}
