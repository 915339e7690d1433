/*
 * Room data-access interface for the spot_history table. Inserts replace on conflict, rows are
 * deleted by id, by keyWithHistoryFlag or all at once, and reads return the newest first.
 */
package com.sysazo.local.bike.infra.database.mydata

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sysazo.local.bike.infra.database.mydata.data.SpotHistoryEntity

@Dao
interface SpotHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(history: SpotHistoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(history: List<SpotHistoryEntity>)

    @Query("DELETE FROM spot_history WHERE id = :id")
    suspend fun delete(id: Int)

    @Query("DELETE FROM spot_history WHERE keyWithHistoryFlag = :key")
    suspend fun deleteFromKey(key: String)

    /**
     * SQLite sorts NULL below every value, so any row with a null timeStamp comes last.
     */
    @Query("SELECT * FROM spot_history ORDER BY timeStamp DESC")
    suspend fun getAllOrderByTimeDesc(): List<SpotHistoryEntity>

    @Query("DELETE FROM spot_history")
    suspend fun deleteAll()
}
