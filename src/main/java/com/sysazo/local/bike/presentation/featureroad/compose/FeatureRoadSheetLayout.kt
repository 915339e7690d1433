package com.sysazo.local.bike.presentation.featureroad.compose

import margin.FitMargin

data class FeatureRoadSheetLayout(
    val visibleHeightPx: Float,
    val isExpanded: Boolean,
    val fitMargin: FitMargin?,
)
