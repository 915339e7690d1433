package app.navi

import androidx.compose.runtime.Composer
import app.ui.ZoomControls
import visibility.NaviPartsScope

class NaviTitleContent(
    private val state: FollowOrdinaryNaviUiState,
    private val callbacks: FollowOrdinaryNaviCallbacks,
) : Function3<NaviPartsScope, Composer?, Int, Unit> {
    /**
     * Zoom buttons for state.mapScale, wired to zoomInClick and zoomOutClick from callbacks.
     */
    override fun invoke(scope: NaviPartsScope, composer: Composer?, changed: Int) {
        ZoomControls(state.mapScale, callbacks.zoomInClick, callbacks.zoomOutClick, null, composer, 0, 8)
    }
}
