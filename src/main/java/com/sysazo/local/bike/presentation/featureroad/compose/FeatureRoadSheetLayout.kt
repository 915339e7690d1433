/*
 * Holds a sheet's visible height in pixels, expanded flag and optional fit margin.
 */
package com.sysazo.local.bike.presentation.featureroad.compose

import app.util4.LetteringMargin as FitMargin

data class FeatureRoadSheetLayout(
    val visibleHeightPx: Float,
    val isExpanded: Boolean,
    val fitMargin: FitMargin?,
)
