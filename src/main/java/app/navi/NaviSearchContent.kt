package app.navi

import androidx.compose.runtime.Composer
import app.ui.NaviSpotCardContent
import visibility.NaviPartsScope

class NaviSearchContent(
    private val state: FollowOrdinaryNaviUiState,
    private val callbacks: FollowOrdinaryNaviCallbacks,
) : Function3<NaviPartsScope, Composer?, Int, Unit> {
    /**
     * The six scrolled-menu handlers are passed by position, so reordering them here could swap
     * which card action each one serves.
     */
    override fun invoke(scope: NaviPartsScope, composer: Composer?, changed: Int) {
        NaviSpotCardContent(
            state.scrolledMenu,
            callbacks.scrolledMenuChangeExpandClick,
            callbacks.scrolledMenuSpotDetailClick,
            callbacks.scrolledMenuLanraZoClick,
            callbacks.scrolledMenuAroundSearchClick,
            callbacks.scrolledMenuStreetViewClick,
            callbacks.scrolledMenuQuickGoClick,
            null,
            composer,
            0,
        )
    }
}
