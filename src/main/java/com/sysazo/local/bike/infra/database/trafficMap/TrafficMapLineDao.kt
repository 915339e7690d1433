/*
 * Room DAO for straight-line shapes in traffic_map_shape_line. Lines can be selected by a list of
 * shape ids or a list of path codes, inserted in bulk with replace on a uniqueId clash, and
 * cleared.
 */
package com.sysazo.local.bike.infra.database.trafficMap

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapeLine

/**
 * Room expands each list argument into one bind variable per element, so an empty list matches no
 * rows and a very long list counts against SQLite's limit on bound variables.
 */
@Dao
interface TrafficMapLineDao {

    /**
     * 指定したシェイプIDの直線モデルを取得する
     *
     * @param ids シェイプIDリスト
     */
    @Query("SELECT * FROM traffic_map_shape_line WHERE id in (:ids)")
    fun selectShapeLine(ids: List<Int>): List<TrafficMapShapeLine>

    /**
     * 指定したパスコードの直線モデルを取得する
     *
     * @param pathCodes パスコードリスト
     */
    @Query("SELECT * FROM traffic_map_shape_line WHERE path_code in (:pathCodes)")
    fun selectShapeLineFromPathCodes(pathCodes: List<String>): List<TrafficMapShapeLine>

    /**
     * モデルデータの挿入
     *
     * @param line モデル
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(line: List<TrafficMapShapeLine>)

    @Query("DELETE FROM traffic_map_shape_line")
    fun deleteAll()
}
