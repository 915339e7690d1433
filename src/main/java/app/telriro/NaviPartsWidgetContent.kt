/*
 * Content block for an animated-visibility slot that draws NaviSpotCardContent from the state's
 * scrolledMenu. Each of the card's six click slots is wired to the matching scrolledMenu handler
 * in the callbacks.
 */
package app.telriro

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope
import car.map.NaviSpotCardContent

class NaviPartsWidgetContent(
    private val state: FollowHighwayNaviUiState,
    private val callbacks: FollowHighwayNaviCallbacks,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The trailing unnamed null binds by position, to the eighth parameter.
        NaviSpotCardContent(
            scrolledMenu = state.scrolledMenu,
            onExpandClick = callbacks.scrolledMenuChangeExpandClick,
            onNaviSpotClick = callbacks.scrolledMenuSpotDetailClick,
            onLanraZoClick = callbacks.scrolledMenuLanraZoClick,
            onAroundSearchClick = callbacks.scrolledMenuAroundSearchClick,
            onStreetViewClick = callbacks.scrolledMenuStreetViewClick,
            onQuickGoClick = callbacks.scrolledMenuQuickGoClick,
            null,
        )
    }
}
