/*
 * Composable that draws zoom controls showing the UI state's map scale, wired to the zoom-in and
 * zoom-out callbacks.
 */
package app.telriro

import androidx.compose.runtime.Composable
import app.ui.ZoomControls
import visibility.NaviPartsScope

class SizedIconContent(
    val uiState: FollowHighwayNaviUiState,
    val callbacks: FollowHighwayNaviCallbacks
) {
    @Composable
    operator fun invoke(scope: NaviPartsScope) {
        ZoomControls(
            uiState.mapScale,
            callbacks.zoomInClick,
            callbacks.zoomOutClick,
        )
    }
}
