/*
 * Bundles one point's location and property with an optional bounding region; inPolygon stays
 * false unless the caller sets it.
 */
package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse

import region.MapRegion
import com.sysazo.components.common.location.NTGeoLocation

data class NTCherryBlossomPointInfo(
    val location: NTGeoLocation,
    val property: NTCherryBlossomProperty,
    val bbox: MapRegion?,
    val inPolygon: Boolean = false
)
