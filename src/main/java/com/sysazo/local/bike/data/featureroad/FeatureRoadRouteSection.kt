/*
 * Describes a route piece by its road type and coordinates; linkRanges defaults empty,
 * tourismRoadId defaults 0.
 */
package com.sysazo.local.bike.data.featureroad

import com.sysazo.components.common.location.NTGeoLocation

data class FeatureRoadRouteSection(
    val type: FeatureRoadType,
    val locations: List<NTGeoLocation>,
    val linkRanges: List<FeatureRoadLinkRange> = emptyList(),
    val tourismRoadId: Int = 0,
)
