/*
 * Room DAO for polyline shapes in traffic_map_shape_polyline, with the same operations as the line
 * DAO: select by shape ids or path codes, bulk insert with replace on a uniqueId clash, and full
 * clear.
 */
package com.sysazo.local.bike.infra.database.trafficMap

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapePolyline

/**
 * Each IN list is expanded element by element, so passing an empty ids or pathCodes list returns
 * an empty result without raising an error.
 */
@Dao
interface TrafficMapPolylineDao {

    /**
     * 指定したシェイプIDのポリラインモデルを取得する
     *
     * @param ids シェイプIDリスト
     */
    @Query("SELECT * FROM traffic_map_shape_polyline WHERE id in (:ids)")
    fun selectShapePolyline(ids: List<Int>): List<TrafficMapShapePolyline>

    /**
     * 指定したパスコードのポリラインモデルを取得する
     *
     * @param pathCodes パスコードリスト
     */
    @Query("SELECT * FROM traffic_map_shape_polyline WHERE path_code in (:pathCodes)")
    fun selectShapePolylineFromPathCodes(pathCodes: List<String>): List<TrafficMapShapePolyline>

    /**
     * モデルデータの挿入
     *
     * @param polyline モデル
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(polyline: List<TrafficMapShapePolyline>)

    /**
     * Removes every polyline row.
     */
    @Query("DELETE FROM traffic_map_shape_polyline")
    fun deleteAll()
}
