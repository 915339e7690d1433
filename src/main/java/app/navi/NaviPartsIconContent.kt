package app.navi

import androidx.compose.runtime.Composer
import app.ui.SpeedLimitBadge
import visibility.NaviPartsScope

class NaviPartsIconContent(
    private val state: FollowOrdinaryNaviUiState,
    private val callbacks: FollowOrdinaryNaviCallbacks,
) : Function3<NaviPartsScope, Composer?, Int, Unit> {
    /**
     * Speed limit badge whose taps go to callbacks.speedLimitClick, fixed when this object is
     * built.
     */
    override fun invoke(scope: NaviPartsScope, composer: Composer?, changed: Int) {
        SpeedLimitBadge(state.speedLimit, callbacks.speedLimitClick, null, composer, 0)
    }
}
