package app.telriro

import androidx.compose.runtime.Composable
import i0.b0_2
import app.ui.SpeedDisplay

class NaviPartsTextContent(
    private val state: FollowHighwayNaviUiState,
) : @Composable (b0_2) -> Unit {
    @Composable
    override fun invoke(scope: b0_2) {
        // Built from state alone; this class holds no callbacks, so none can be passed as onClick.
        SpeedDisplay(
            state = state.velocity,
            onClick = null,
        )
    }
}
