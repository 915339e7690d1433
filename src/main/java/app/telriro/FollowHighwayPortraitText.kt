package app.telriro

import androidx.compose.runtime.Composer
import app.resource2.DrawableIds
import car.map.ClickableIcon
import visibility.NaviPartsScope

class FollowHighwayPortraitText(
    val callbacks: FollowHighwayNaviCallbacks
) : Function3<NaviPartsScope, Composer?, Int, Unit> {
    override operator fun invoke(scope: NaviPartsScope, composer: Composer?, i: Int) {
        // Clicks forward to openGuideListClick; the drawable is fixed, so nothing here depends on
        // UI state.
        ClickableIcon(
            null,
            callbacks.openGuideListClick,
            DrawableIds.navi_open_custom_area_follow_highway_portrait,
            0,
            composer,
            2,
        )
    }
}
