/*
 * Pairs a POI coordinate with an optional nearest-link coordinate.
 */
package com.sysazo.value.streetview

import com.sysazo.value.location.Coordinate

data class StreetViewParameter(
    val poiCoordinate: Coordinate,
    val nearestLinkCoordinate: Coordinate?
)
