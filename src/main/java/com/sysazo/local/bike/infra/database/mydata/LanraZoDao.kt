/*
 * Room data-access interface for the my_spot table. Writes replace on conflict, single rows are
 * addressed by keyWithFolderId, and lists come back whole or filtered by folder id.
 */
package com.sysazo.local.bike.infra.database.mydata

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.sysazo.local.bike.infra.database.mydata.data.LanraZoEntity

@Dao
interface LanraZoDao {

    /**
     * REPLACE deletes a clashing row and inserts the new one, so a repeated key keeps only the
     * latest entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(lanraZo: LanraZoEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(lanraZoList: List<LanraZoEntity>)

    @Update
    suspend fun update(lanraZo: LanraZoEntity)

    @Query("DELETE FROM my_spot WHERE keyWithFolderId = :key")
    suspend fun delete(key: String)

    @Query("DELETE FROM my_spot")
    suspend fun deleteAll()

    @Query("SELECT * FROM my_spot")
    suspend fun getAll(): List<LanraZoEntity>

    @Query("SELECT * FROM my_spot WHERE folderId = :folderId")
    suspend fun selectByFolderId(folderId: String): List<LanraZoEntity>

    @Query("SELECT * FROM my_spot WHERE keyWithFolderId = :key")
    suspend fun getByKey(key: String): LanraZoEntity
}
