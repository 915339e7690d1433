/*
 * Wraps the route's GeoJSON entries as a single non-null list.
 */
package com.sysazo.value.masstouring

data class MassTouringRouteInfo(
        val geojson : List<GeoJsonInfo>
)
