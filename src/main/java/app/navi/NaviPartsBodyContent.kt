package app.navi

import androidx.compose.runtime.Composer
import app.ui.SpeedDisplay
import visibility.NaviPartsScope

class NaviPartsBodyContent(
    private val state: FollowOrdinaryNaviUiState,
) : Function3<NaviPartsScope, Composer?, Int, Unit> {
    /**
     * Renders state.velocity only; the scope and changed arguments are not read.
     */
    override fun invoke(scope: NaviPartsScope, composer: Composer?, changed: Int) {
        SpeedDisplay(state.velocity, null, composer, 0)
    }
}
