package app.telriro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.animation.AnimatedVisibilityScope
import s0.l0_2
import car.map.GuidePointListWidget

class NaviPartsSheetContent(
    private val state: FollowHighwayNaviUiState,
    private val callbacks: FollowHighwayNaviCallbacks,
    private val listState: l0_2,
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
