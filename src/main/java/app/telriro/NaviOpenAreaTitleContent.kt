/*
 * Content block for an animated-visibility slot that draws a ClickableIcon with a fixed drawable.
 * Taps on the icon go to the callbacks' openGuideListClick handler.
 */
package app.telriro

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope
import app.resource2.DrawableIds
import car.map.ClickableIcon

class NaviOpenAreaTitleContent(
    private val callbacks: FollowHighwayNaviCallbacks,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        ClickableIcon(
            onClick = callbacks.openGuideListClick,
            image = DrawableIds.navi_open_custom_area_follow_highway_land,
        )
    }
}
