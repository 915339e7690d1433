/*
 * Room DAO for traffic_map_shape_info that only writes and clears: insert takes a single row and
 * replaces any row with the same id, and deleteAll empties the table.
 */
package com.sysazo.local.bike.infra.database.trafficMap

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapeInfo

@Dao
interface TrafficMapInfoDao {

    /**
     * モデルデータの挿入
     *
     * @param info モデル
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(info: TrafficMapShapeInfo)

    @Query("DELETE FROM traffic_map_shape_info")
    fun deleteAll()
}
