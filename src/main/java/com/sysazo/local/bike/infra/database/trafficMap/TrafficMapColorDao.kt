/*
 * Room DAO for the traffic_map_shape_color table: it looks up the rgb text for a state_code,
 * inserts colors in bulk with replace on an id clash, and clears the table.
 */
package com.sysazo.local.bike.infra.database.trafficMap

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapeColor

@Dao
interface TrafficMapColorDao {

    /**
     * 指定した色のRGB値を取得する
     *
     * @param code state_code
     */
    @Query("SELECT rgb FROM traffic_map_shape_color WHERE state_code = :code")
    fun selectRgb(code: String): String

    /**
     * モデルデータの挿入
     *
     * @param polyline モデル
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(polyline: List<TrafficMapShapeColor>)

    /**
     * After this runs, selectRgb has no rows to read until insert is called again.
     */
    @Query("DELETE FROM traffic_map_shape_color")
    fun deleteAll()
}
