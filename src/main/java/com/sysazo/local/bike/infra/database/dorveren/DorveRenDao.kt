/*
 * Declares suspend storage operations for DorveRen headers and their points, with points fetched,
 * inserted and deleted per header through a headerId. All calls must run from a coroutine.
 */
package com.sysazo.local.bike.infra.database.dorveren

import com.sysazo.local.bike.infra.database.dorveren.data.DorveRenHeaderEntity
import com.sysazo.local.bike.infra.database.dorveren.data.DorveRenPointEntity

interface DorveRenDao {

    suspend fun getAllHeaders(): List<DorveRenHeaderEntity>

    /**
     * Returns null when no header has this id.
     */
    suspend fun getHeaderById(id: Int): DorveRenHeaderEntity?

    suspend fun getLatestHeader(): DorveRenHeaderEntity?

    suspend fun insertHeader(header: DorveRenHeaderEntity): Long

    suspend fun updateHeader(header: DorveRenHeaderEntity)

    suspend fun deleteHeader(header: DorveRenHeaderEntity)

    suspend fun deleteAllHeaders()

    suspend fun getPointsByHeaderId(headerId: Int): List<DorveRenPointEntity>

    suspend fun insertPoint(point: DorveRenPointEntity): Long

    suspend fun insertPoints(points: List<DorveRenPointEntity>)

    /**
     * Removes only the points for one header and leaves the header itself in place.
     */
    suspend fun deletePointsByHeaderId(headerId: Int)

    suspend fun deleteAllPoints()
}
