/*
 * Identifies a spot by a provider id and spot id pair.
 */
package com.sysazo.local.bike.data.eventtraffic

data class EventTrafficSpotCode(
    val provId: String,
    val spotId: String,
)
