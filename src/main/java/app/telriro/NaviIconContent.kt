package app.telriro

import androidx.compose.runtime.Composable
import i0.b0_2
import car.map.CategoryIcon

class NaviIconContent(
    private val state: FollowHighwayNaviUiState,
) : @Composable (b0_2) -> Unit {
    @Composable
    override fun invoke(scope: b0_2) {
        // The icon id is read from state on each composition; this class takes no callbacks.
        CategoryIcon(
            modifier = null,
            categoryIconResId = state.statusMessageResId,
        )
    }
}
