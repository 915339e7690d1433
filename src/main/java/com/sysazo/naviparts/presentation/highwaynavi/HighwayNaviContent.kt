/*
 * Shows the highway navigation screen with the fragment's off-IC flag, its panel sizes and two
 * remembered handlers.
 */
package com.sysazo.naviparts.presentation.highwaynavi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultActionHandler
import com.sysazo.naviparts.NaviPartsFragment
import app.navi2.NaviPartsBindings
import app.navi2.RerouteMapBinder

@Composable
fun HighwayNaviContent(state: NaviPartsBindings, fragment: HighwayNaviFragment, mapContainer: NaviPartsFragment) {
    val isOffIcShown = fragment.isOffIcShown
    // Rebuilt only when the fragment changes, not on each recomposition.
    val function1 = remember(fragment) { FenmeTiaResultActionHandler(fragment, 4) }
    // Keyed on the map container alone, so a new fragment keeps this binder.
    val function12 = remember(mapContainer) { RerouteMapBinder(mapContainer) }
    highway.HighwayNaviScreen(state, isOffIcShown, function1, function12, fragment.panelSizes)
}
