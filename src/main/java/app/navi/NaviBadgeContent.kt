package app.navi

import androidx.compose.runtime.Composer
import app.ui.CurrentPositionFab
import visibility.NaviPartsScope

class NaviBadgeContent(
    private val state: FollowOrdinaryNaviUiState,
    private val callbacks: FollowOrdinaryNaviCallbacks,
) : Function3<NaviPartsScope, Composer?, Int, Unit> {
    /**
     * Current position button; its state and click handler come from the objects given at
     * construction.
     */
    override fun invoke(scope: NaviPartsScope, composer: Composer?, changed: Int) {
        CurrentPositionFab(state.currentPositionFab, callbacks.currentPositionFabClick, null, composer, 0, 4)
    }
}
