package com.sysazo.naviparts.presentation.normalnavi

import androidx.compose.runtime.Composable
import app.drive.theme.NaviPartsThemeHelper
import app.navi3.GuidancePanel
import com.sysazo.naviparts.NaviPartsFragment

/**
 * Wraps normal navigation content in the navi parts theme with the same state, fragment and map
 * container.
 */
@Composable
internal fun NormalNaviScreen(guidancePanel: GuidancePanel, naviFragment: NormalNaviFragment, naviPartsFragment: NaviPartsFragment) {
    NaviPartsThemeHelper.Theme {
        NormalNaviContent(guidancePanel, naviFragment, naviPartsFragment)
    }
}
