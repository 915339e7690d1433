/*
 * Room DAO over recent_logs that appends samples, prunes them by age, reads them newest first, or
 * wipes the table.
 */
package com.sysazo.local.bike.infra.database.recentlog

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface RecentLogDao {
    @Insert
    suspend fun insert(entity: RecentLogEntity)

    /**
     * The comparison is strict, so a row stamped exactly at threshold is kept.
     */
    @Query("DELETE FROM recent_logs WHERE timestamp < :threshold")
    suspend fun deleteOlderThan(threshold: Long)

    @Query("SELECT * FROM recent_logs ORDER BY timestamp DESC")
    suspend fun getAll(): List<RecentLogEntity>

    @Query("DELETE FROM recent_logs")
    suspend fun clearAll()
}
