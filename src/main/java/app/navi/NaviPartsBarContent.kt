package app.navi

import androidx.compose.runtime.Composer
import app.ui.NaviLayoutSpec
import visibility.NaviPartsScope

class NaviPartsBarContent(
    private val state: FollowOrdinaryNaviUiState,
    private val layoutSpec: NaviLayoutSpec,
) : Function3<NaviPartsScope, Composer?, Int, Unit> {
    /**
     * Same name, lane info and distance as MostRecentInfo but no intersection image or click
     * handler; sized from layoutSpec.
     */
    override fun invoke(scope: NaviPartsScope, composer: Composer?, changed: Int) {
        NaviPartsBar(
            state.mostRecentIntersectionName,
            state.mostRecentIntersectionLaneInfo,
            state.mostRecentIntersectionDistance,
            layoutSpec.barWidth,
            layoutSpec.barHeight,
            null,
            composer,
            0,
        )
    }
}
