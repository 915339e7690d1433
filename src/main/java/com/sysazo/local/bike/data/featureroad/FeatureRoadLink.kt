/*
 * A route link with its feature road types, geometry, sub-route and link position, and tourism
 * road ids by type.
 */
package com.sysazo.local.bike.data.featureroad

import com.sysazo.components.common.location.NTGeoLocation

data class FeatureRoadLink(
    val types: Set<FeatureRoadType>,
    val locations: List<NTGeoLocation>,
    val subRouteIndex: Int = 0,
    val linkIndex: Int = 0,
    val tourismRoadIds: Map<FeatureRoadType, Int> = emptyMap(),
)
