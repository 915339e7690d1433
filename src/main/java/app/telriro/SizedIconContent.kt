package app.telriro

import androidx.compose.runtime.Composer
import app.ui.ZoomControls
import visibility.NaviPartsScope

class SizedIconContent(
    val uiState: FollowHighwayNaviUiState,
    val callbacks: FollowHighwayNaviCallbacks
) : Function3<NaviPartsScope, Composer?, Int, Unit> {
    override operator fun invoke(scope: NaviPartsScope, composer: Composer?, i: Int) {
        // Zoom buttons forward to the two callbacks; the shown scale is read from uiState on each
        // invocation.
        ZoomControls(
            uiState.mapScale,
            callbacks.zoomInClick,
            callbacks.zoomOutClick,
            null,
            composer,
            0,
            8,
        )
    }
}
