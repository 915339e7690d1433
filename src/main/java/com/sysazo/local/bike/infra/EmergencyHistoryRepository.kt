/*
 * Records and reads emergency-call history through the DAO. Each operation is a suspend function,
 * so callers on any coroutine context can use it without blocking their own thread.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.infra.database.emergencycall.EmergencyHistoryDao
import com.sysazo.local.bike.infra.database.emergencycall.EmergencyHistoryEntity
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class EmergencyHistoryRepository(
    private val historyDao: EmergencyHistoryDao
) {
    // Every DAO call runs on the Dispatchers.IO dispatcher.
    suspend fun saveCompletedHistory(
        completedAt: Long,
        isAuto: Boolean,
        latitude: Double? = null,
        longitude: Double? = null,
        reason: String? = null,
    ) {
        withContext(Dispatchers.IO) {
            // Latitude, longitude and reason stay null in the stored entity unless the caller
            // passes them.
            historyDao.insert(
                EmergencyHistoryEntity(
                    completedAt = completedAt,
                    latitude = latitude,
                    longitude = longitude,
                    reason = reason,
                    isAuto = isAuto
                )
            )
        }
    }

    /**
     * Returns the DAO's list as it is, with no filtering or sorting here.
     */
    suspend fun getAllHistory(): List<EmergencyHistoryEntity> = withContext(Dispatchers.IO) {
        historyDao.getAll()
    }

    suspend fun clearAll() {
        withContext(Dispatchers.IO) {
            // Removes every stored record. Within this class it is the only way the history
            // shrinks.
            historyDao.deleteAll()
        }
    }
}
