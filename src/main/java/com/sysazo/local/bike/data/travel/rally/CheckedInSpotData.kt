/*
 * Holds a checked-in rally spot and turns it into CheckInRallySpotData with a given check-in flag.
 */
package com.sysazo.local.bike.data.travel.rally

import java.io.Serializable

data class CheckedInSpotData(
    val travelMasterId: String,
    val rallyId: String,
    val rallySpotId: String,
    val rallyTitle: String,
    val spotName: String,
    val imageUrl: String,
    val spotPr: String,
    val position: Position?,
) : Serializable {
    /**
     * travelMasterId, rallyId and rallyTitle are dropped, and properties not named here take
     * CheckInRallySpotData's defaults.
     */
    fun convertCheckInRallySpotData(isCheckIn: Boolean) =
        CheckInRallySpotData(
            spotId = rallySpotId,
            name = spotName,
            position = position,
            prText = spotPr,
            imageUrl = imageUrl,
            isCheckIn = isCheckIn,
        )
}
