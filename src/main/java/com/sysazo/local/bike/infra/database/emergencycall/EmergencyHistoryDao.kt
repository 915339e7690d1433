/*
 * Declares suspending calls to read, insert, and clear emergency call history records.
 */
package com.sysazo.local.bike.infra.database.emergencycall

interface EmergencyHistoryDao {
    suspend fun getAll(): List<EmergencyHistoryEntity>

    suspend fun insert(history: EmergencyHistoryEntity): Long

    suspend fun deleteAll()
}
