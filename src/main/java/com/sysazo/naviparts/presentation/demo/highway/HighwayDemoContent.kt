/*
 * Draws the highway district name for the view model, vertically centred across the available
 * space.
 */
package com.sysazo.naviparts.presentation.demo.highway

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.navi.guidance.DistrictNameViewModel
import app.ui.HighwayDistrictName

/**
 * Shows the highway district name for the given view model.
 */
@Composable
fun HighwayDemoContent(vm: DistrictNameViewModel) {
    // Full size comes first, so wrapContentHeight centres the content at its own height; false
    // caps it at the available height.
    val modifier = Modifier.fillMaxSize(1.0f).wrapContentHeight(Alignment.CenterVertically, false)
    HighwayDistrictName(vm, modifier)
}
