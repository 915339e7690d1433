/*
 * Declares the data access calls for checked-in rally spots: read all, read by rally id, delete,
 * and insert.
 */
package com.sysazo.local.bike.infra.database.checkinrally

import com.sysazo.local.bike.infra.database.checkinrally.data.CheckedInSpotEntity

interface CheckInRallyDao {

    fun select(): List<CheckedInSpotEntity>

    fun selectFromRallyId(rallyId: String): List<CheckedInSpotEntity>

    /**
     * Takes a list of rally spot ids rather than entities.
     */
    fun delete(rallySpotIds: List<String>)

    fun insert(checkedInSpot: CheckedInSpotEntity)
}
