package app.telriro

import androidx.compose.runtime.Composer
import app.ui.CurrentPositionFab
import visibility.NaviPartsScope

class CardContentRenderer(
    val uiState: FollowHighwayNaviUiState,
    val callbacks: FollowHighwayNaviCallbacks
) : Function3<NaviPartsScope, Composer?, Int, Unit> {
    override operator fun invoke(scope: NaviPartsScope, composer: Composer?, i: Int) {
        // FAB state comes from uiState and clicks go to currentPositionFabClick; the remaining
        // arguments are fixed.
        CurrentPositionFab(
            uiState.currentPositionFab,
            callbacks.currentPositionFabClick,
            null,
            composer,
            0,
            4,
        )
    }
}
