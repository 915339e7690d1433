/*
 * Renders the follow-highway screen from its components, laid out with the fragment's panel sizes.
 */
package com.sysazo.naviparts.presentation.followhighway

import androidx.compose.runtime.Composable
import app.telriro.FollowHighwayNaviComponents
import app.telriro.renderScreen

@Composable
internal fun FollowHighwayContent(state: FollowHighwayNaviComponents, fragment: FollowHighwayNaviFragment) {
    renderScreen(state, fragment.panelSizes)
}
