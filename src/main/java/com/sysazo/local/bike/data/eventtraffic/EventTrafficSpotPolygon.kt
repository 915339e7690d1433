/*
 * Ties a spot code and date to an optional list of geolocations.
 */
package com.sysazo.local.bike.data.eventtraffic

import com.sysazo.components.common.location.NTGeoLocation

data class EventTrafficSpotPolygon(
    val geoLocationList: List<NTGeoLocation>?,
    val code: EventTrafficSpotCode,
    val date: String,
)
