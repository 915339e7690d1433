package com.sysazo.naviparts.presentation.followordinary

import androidx.compose.runtime.Composable
import app.drive.theme.NaviPartsThemeHelper
import app.navi.RideModeComponents

/**
 * Wraps the follow-ordinary content in the navi parts theme.
 */
@Composable
fun FollowOrdinaryScreen(components: RideModeComponents, layoutSpec: FollowOrdinaryNaviFragment) {
    NaviPartsThemeHelper.Theme {
        FollowOrdinaryContent(components, layoutSpec)
    }
}
