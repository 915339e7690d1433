package app.telriro

import androidx.compose.runtime.Composable
import i0.b0_2
import app.ui.NaviCloseButton

class NaviPartsEndContent(
    private val callbacks: FollowHighwayNaviCallbacks,
) : @Composable (b0_2) -> Unit {
    @Composable
    override fun invoke(scope: b0_2) {
        // The button reads no state; its only input is callbacks.closeGuideListClick.
        NaviCloseButton(
            onClick = callbacks.closeGuideListClick,
            modifier = null,
        )
    }
}
