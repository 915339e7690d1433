/*
 * Room data-access interface for the my_folder table. Inserts replace on conflict, updates match
 * by primary key, and rows are removed by folder id or all at once.
 */
package com.sysazo.local.bike.infra.database.mydata

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.sysazo.local.bike.infra.database.mydata.data.MyFolderEntity

@Dao
interface MyFolderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(myFolder: MyFolderEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(myFolderList: List<MyFolderEntity>)

    @Update
    suspend fun update(myFolder: MyFolderEntity)

    @Query("DELETE FROM my_folder WHERE folderId = :folderId")
    suspend fun delete(folderId: String)

    @Query("DELETE FROM my_folder")
    suspend fun deleteAll()

    /**
     * Returns an empty list, not null, when the table has no rows.
     */
    @Query("SELECT * FROM my_folder")
    suspend fun selectAll(): List<MyFolderEntity>
}
