/*
 * Pairs a point feature's location with its parsed station point property.
 */
package com.sysazo.components.map3.options.access.loader.common.value.stationpoint.parse

import com.sysazo.components.common.location.NTGeoLocation

data class NTStationPointPointFeature(
        val coordinate: NTGeoLocation,
        val property: NTStationPointProperty
)
