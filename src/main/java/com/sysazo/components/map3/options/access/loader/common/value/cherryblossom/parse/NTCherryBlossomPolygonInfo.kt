/*
 * Pairs a list of locations with the single property record they share.
 */
package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse

import com.sysazo.components.common.location.NTGeoLocation

data class NTCherryBlossomPolygonInfo(
    val locations: List<NTGeoLocation>,
    val property: NTCherryBlossomProperty
)
