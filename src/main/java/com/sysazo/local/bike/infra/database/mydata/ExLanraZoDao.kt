/*
 * Room data-access interface for the extended_my_spot table. Inserts overwrite rows that clash on
 * a key. Deletes and lookups match by key, by folder id, or by a time-and-coordinate triple.
 */
package com.sysazo.local.bike.infra.database.mydata

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.sysazo.local.bike.infra.database.mydata.data.ExLanraZoEntity

@Dao
interface ExLanraZoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(lanraZo: ExLanraZoEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(lanraZoList: List<ExLanraZoEntity>)

    @Update
    suspend fun update(lanraZo: ExLanraZoEntity)

    /**
     * SQL equality never matches NULL, so passing null for any argument deletes no rows.
     */
    @Query("DELETE FROM extended_my_spot WHERE registerTime = :registerTime AND lat = :lat AND lon = :lon")
    suspend fun delete(registerTime: String?, lat: Int?, lon: Int?)

    @Query("DELETE FROM extended_my_spot WHERE keyWithFolderId = :key")
    suspend fun delete(key: String)

    @Query("DELETE FROM extended_my_spot")
    suspend fun deleteAll()

    @Query("SELECT * FROM extended_my_spot")
    suspend fun selectAll(): List<ExLanraZoEntity>

    /**
     * This filters on folderId, not on a primary key; if several rows share that folderId, Room
     * returns only the first.
     */
    @Query("SELECT * FROM extended_my_spot WHERE folderId = :id")
    suspend fun selectById(id: String): ExLanraZoEntity?

    @Query("SELECT * FROM extended_my_spot WHERE keyWithFolderId = :key")
    suspend fun selectByKey(key: String): ExLanraZoEntity?

    @Query("SELECT COUNT(*) FROM extended_my_spot")
    suspend fun countAll(): Int
}
