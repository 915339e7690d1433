/*
 * Composable slot content that renders NaviPartsBar from the intersection name, lane info and
 * distance in state, sized by the spec's bar width and height. No callbacks are passed.
 */
package app.navi

import androidx.compose.runtime.Composable
import app.ui.NaviLayoutSpec
import visibility.NaviPartsScope

class NaviPartsBarContent(
    private val state: FollowOrdinaryNaviUiState,
    private val layoutSpec: NaviLayoutSpec,
) {
    @Composable
    operator fun invoke(scope: NaviPartsScope) {
        NaviPartsBar(
            state.mostRecentIntersectionName,
            state.mostRecentIntersectionLaneInfo,
            state.mostRecentIntersectionDistance,
            layoutSpec.barWidth,
            layoutSpec.barHeight,
        )
    }
}
