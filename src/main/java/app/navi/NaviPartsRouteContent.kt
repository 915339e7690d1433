package app.navi

import androidx.compose.runtime.Composer
import app.ui.NaviLayoutSpec
import visibility.NaviPartsScope

class NaviPartsRouteContent(
    private val state: FollowOrdinaryNaviUiState,
    private val layoutSpec: NaviLayoutSpec,
    private val callbacks: FollowOrdinaryNaviCallbacks,
) : Function3<NaviPartsScope, Composer?, Int, Unit> {
    /**
     * Passes the most recent intersection fields and bar height to MostRecentInfo;
     * NaviActionContent makes the identical call with the same arguments.
     */
    override fun invoke(scope: NaviPartsScope, composer: Composer?, changed: Int) {
        MostRecentInfo(
            state.mostRecentIntersectionName,
            state.mostRecentIntersectionLaneInfo,
            state.mostRecentIntersectionDistance,
            state.mostRecentIntersection,
            layoutSpec.barHeight,
            callbacks.intersectionImageAreaClick,
            null,
            composer,
            0,
        )
    }
}
