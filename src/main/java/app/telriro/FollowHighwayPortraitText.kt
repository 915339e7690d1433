/*
 * Composable that draws a clickable icon for the follow-highway portrait custom area. Clicking it
 * invokes the callbacks' openGuideListClick.
 */
package app.telriro

import androidx.compose.runtime.Composable
import app.resource2.DrawableIds
import car.map.ClickableIcon
import visibility.NaviPartsScope

class FollowHighwayPortraitText(
    val callbacks: FollowHighwayNaviCallbacks
) {
    @Composable
    operator fun invoke(scope: NaviPartsScope) {
        ClickableIcon(
            onClick = callbacks.openGuideListClick,
            icon = DrawableIds.navi_open_custom_area_follow_highway_portrait,
        )
    }
}
