package com.sysazo.naviparts.presentation.highwaynavi

import androidx.compose.runtime.Composable
import app.drive.theme.NaviPartsThemeHelper
import com.sysazo.naviparts.NaviPartsFragment
import app.navi2.NaviPartsBindings

/**
 * Puts the highway navigation content inside the navi parts theme, passing state, fragment and
 * map container through unchanged.
 */
@Composable
fun HighwayNaviScreen(state: NaviPartsBindings, fragment: HighwayNaviFragment, mapContainer: NaviPartsFragment) {
    NaviPartsThemeHelper.Theme {
        HighwayNaviContent(state, fragment, mapContainer)
    }
}
