/*
 * Composable slot content that renders NaviSpotCardContent from the state's scrolledMenu and
 * passes six scrolled-menu callbacks straight through. The arguments are positional, so reordering
 * them would swap which handler each action gets.
 */
package app.navi

import androidx.compose.runtime.Composable
import app.ui.NaviSpotCardContent
import visibility.NaviPartsScope

class NaviSearchContent(
    private val state: FollowOrdinaryNaviUiState,
    private val callbacks: FollowOrdinaryNaviCallbacks,
) {
    @Composable
    operator fun invoke(scope: NaviPartsScope) {
        NaviSpotCardContent(
            state.scrolledMenu,
            callbacks.scrolledMenuChangeExpandClick,
            callbacks.scrolledMenuSpotDetailClick,
            callbacks.scrolledMenuLanraZoClick,
            callbacks.scrolledMenuAroundSearchClick,
            callbacks.scrolledMenuStreetViewClick,
            callbacks.scrolledMenuQuickGoClick,
        )
    }
}
