package com.sysazo.naviparts.presentation.demo.ordinary

import androidx.compose.runtime.Composable
import app.navi.guidance.TimeHolder
import app.ui.IntersectionNameSection

/**
 * Renders the intersection name section for the given time state.
 */
@Composable
fun OrdinaryDemoContent(state: TimeHolder) {
    IntersectionNameSection(state)
}
