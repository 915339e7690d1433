/*
 * Composable slot content that shows ZoomControls for the state's mapScale, with zoomInClick and
 * zoomOutClick as its two handlers.
 */
package app.navi

import androidx.compose.runtime.Composable
import app.ui.ZoomControls
import visibility.NaviPartsScope

class NaviTitleContent(
    private val state: FollowOrdinaryNaviUiState,
    private val callbacks: FollowOrdinaryNaviCallbacks,
) {
    @Composable
    operator fun invoke(scope: NaviPartsScope) {
        ZoomControls(state.mapScale, callbacks.zoomInClick, callbacks.zoomOutClick)
    }
}
