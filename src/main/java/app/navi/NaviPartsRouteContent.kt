/*
 * Composable slot content that renders MostRecentInfo with the same arguments as
 * NaviActionContent: the intersection name, lane info, distance and image from state, the bar
 * height from the spec, and the image-area click.
 */
package app.navi

import androidx.compose.runtime.Composable
import app.ui.NaviLayoutSpec
import visibility.NaviPartsScope

class NaviPartsRouteContent(
    private val state: FollowOrdinaryNaviUiState,
    private val layoutSpec: NaviLayoutSpec,
    private val callbacks: FollowOrdinaryNaviCallbacks,
) {
    @Composable
    operator fun invoke(scope: NaviPartsScope) {
        MostRecentInfo(
            state.mostRecentIntersectionName,
            state.mostRecentIntersectionLaneInfo,
            state.mostRecentIntersectionDistance,
            state.mostRecentIntersection,
            layoutSpec.barHeight,
            callbacks.intersectionImageAreaClick,
        )
    }
}
