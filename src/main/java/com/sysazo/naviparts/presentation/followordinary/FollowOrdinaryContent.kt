/*
 * Draws the follow-ordinary screen from its ride mode components, sized by the fragment's panel
 * sizes.
 */
package com.sysazo.naviparts.presentation.followordinary

import androidx.compose.runtime.Composable
import app.navi.RideModeComponents
import app.navi.ScreenContent

@Composable
fun FollowOrdinaryContent(state: RideModeComponents, fragment: FollowOrdinaryNaviFragment) {
    ScreenContent(state, fragment.panelSizes)
}
