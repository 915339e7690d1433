package com.sysazo.naviparts.presentation.followhighway

import androidx.compose.runtime.Composable
import app.drive.theme.NaviPartsThemeHelper
import app.telriro.FollowHighwayNaviComponents

/**
 * Wraps the follow-highway content in the navi parts theme.
 */
@Composable
internal fun FollowHighwayScreen(components: FollowHighwayNaviComponents, layoutSpec: FollowHighwayNaviFragment) {
    NaviPartsThemeHelper.Theme {
        FollowHighwayContent(components, layoutSpec)
    }
}
