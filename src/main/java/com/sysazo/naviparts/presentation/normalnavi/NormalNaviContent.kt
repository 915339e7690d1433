package com.sysazo.naviparts.presentation.normalnavi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.navi3.GuidancePanel
import app.navi3.IntersectionMapBinder
import app.navi3.NaviGuideComposables
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuInvoker
import com.sysazo.naviparts.NaviPartsFragment
import app.navi3.RerouteMapBinder

/**
 * Inner content for normal navigation. Three callbacks are remembered so the guide content
 * receives the same instances across recompositions.
 */
@Composable
internal fun NormalNaviContent(state: GuidancePanel, fragment: NormalNaviFragment, mapContainer: NaviPartsFragment) {
    // This value is read on every composition and never remembered, so it always reflects
    // the fragment's current value.
    val isTwoAheadExpanded = fragment.isTwoAheadExpanded
    // The menu invoker is recreated only if the fragment changes.
    val function0 = remember(fragment) { MapMenuInvoker(fragment, 1) }
    // This handler depends on the map container alone, so a fragment change by itself keeps the
    // existing handler.
    val function1 = remember(mapContainer) { RerouteMapBinder(mapContainer) }
    val function12 = remember(fragment) { IntersectionMapBinder(fragment) }
    // panelSizes is read from the fragment at call time, not remembered.
    NaviGuideComposables.NaviGuideContent(state, isTwoAheadExpanded, function0, function1, function12, fragment.panelSizes)
}
