/*
 * Room data-access interface for the extended_my_folder table, addressed by folder id. Writes
 * replace on conflict, and reads fetch one folder, all folders or the row count.
 */
package com.sysazo.local.bike.infra.database.mydata

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.sysazo.local.bike.infra.database.mydata.data.ExMyFolderEntity

@Dao
interface ExMyFolderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(myFolder: ExMyFolderEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(myFolderList: List<ExMyFolderEntity>)

    /**
     * Matches on the entity's primary key; an entity with no stored row updates nothing.
     */
    @Update
    suspend fun update(myFolder: ExMyFolderEntity)

    @Query("DELETE FROM extended_my_folder WHERE folderId = :folderId")
    suspend fun delete(folderId: String)

    @Query("DELETE FROM extended_my_folder")
    suspend fun deleteAll()

    /**
     * Returns null when no row has this folderId.
     */
    @Query("SELECT * FROM extended_my_folder WHERE folderId = :folderId")
    suspend fun select(folderId: String): ExMyFolderEntity?

    @Query("SELECT * FROM extended_my_folder")
    suspend fun selectAll(): List<ExMyFolderEntity>

    @Query("SELECT COUNT(*) FROM extended_my_folder")
    suspend fun countAll(): Int
}
