package app.telriro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import i0.b0_2
import s0.l0_2
import car.map.GuidePointListWidget

class NaviPartsSheetContent(
    private val state: FollowHighwayNaviUiState,
    private val callbacks: FollowHighwayNaviCallbacks,
    private val listState: l0_2,
) : @Composable (b0_2) -> Unit {
    @Composable
    override fun invoke(scope: b0_2) {
        GuidePointListWidget(
            state = state.guidePointList,
            onMapClick = remember(callbacks) { ClickForwarder(callbacks) },
            listState = listState,
        )
    }
}
