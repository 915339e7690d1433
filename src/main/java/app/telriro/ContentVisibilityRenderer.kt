package app.telriro

import androidx.compose.runtime.Composer
import app.ui.SpeedDisplay
import visibility.NaviPartsScope

class ContentVisibilityRenderer(
    val state: FollowHighwayNaviUiState
) : Function3<NaviPartsScope, Composer?, Int, Unit> {
    override operator fun invoke(scope: NaviPartsScope, composer: Composer?, i: Int) {
        // Velocity is read from the held state each time this is invoked.
        SpeedDisplay(state.velocity, null, composer, 0)
    }
}
