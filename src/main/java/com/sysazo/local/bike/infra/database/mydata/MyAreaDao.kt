/*
 * Room data-access interface for the my_area table, with removal either by type or of every row.
 */
package com.sysazo.local.bike.infra.database.mydata

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.sysazo.local.bike.infra.database.mydata.data.MyAreaEntity

@Dao
interface MyAreaDao {

    /**
     * With the default ABORT strategy, a duplicate primary key throws instead of replacing.
     */
    @Insert
    suspend fun insert(spot: MyAreaEntity)

    @Query("DELETE FROM my_area WHERE type = :type")
    suspend fun delete(type: String)

    @Query("SELECT * FROM my_area")
    suspend fun getAll(): List<MyAreaEntity>

    @Query("DELETE FROM my_area")
    suspend fun deleteAll()
}
