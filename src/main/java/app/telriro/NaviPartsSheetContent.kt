/*
 * Content block for an animated-visibility slot that draws a GuidePointListWidget from the state's
 * guidePointList, scrolled by the given LazyListState.
 */
package app.telriro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListState
import car.map.GuidePointListWidget

class NaviPartsSheetContent(
    private val state: FollowHighwayNaviUiState,
    private val callbacks: FollowHighwayNaviCallbacks,
    private val listState: LazyListState,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        GuidePointListWidget(
            state = state.guidePointList,
            onMapClick = remember(callbacks) { ClickForwarder(callbacks) },
            listState = listState,
        )
    }
}
