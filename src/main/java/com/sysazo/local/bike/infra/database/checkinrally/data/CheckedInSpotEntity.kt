/*
 * Holds one checked-in spot record, which pairs a rally id with a spot id, and converts it into
 * two data types.
 */
package com.sysazo.local.bike.infra.database.checkinrally.data

import com.sysazo.local.bike.data.travel.rally.CheckInRallySpotData
import com.sysazo.local.bike.data.travel.rally.SyncCheckInRallyListData

class CheckedInSpotEntity(
    val id: Int = 0,

    val rallyId: String,

    val rallySpotId: String
) {
    /**
     * Keeps only the spot id and drops the rally id.
     */
    fun convertCheckInRallySpotData(): CheckInRallySpotData {
        return CheckInRallySpotData(rallySpotId)
    }

    /**
     * Passes both ids, with the rally id first and then the spot id.
     */
    fun convertSyncCheckInRallyListData(): SyncCheckInRallyListData {
        return SyncCheckInRallyListData(rallyId, rallySpotId)
    }
}
