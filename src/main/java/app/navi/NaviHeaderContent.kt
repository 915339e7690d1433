package app.navi

import androidx.compose.runtime.Composer
import app.ui.NoticeBanner
import visibility.NaviPartsScope

class NaviHeaderContent(
    private val state: FollowOrdinaryNaviUiState,
) : Function3<NaviPartsScope, Composer?, Int, Unit> {
    /**
     * Banner text comes from state.currentTime; scope and changed are not read.
     */
    override fun invoke(scope: NaviPartsScope, composer: Composer?, changed: Int) {
        NoticeBanner(state.currentTime, null, composer, 0)
    }
}
