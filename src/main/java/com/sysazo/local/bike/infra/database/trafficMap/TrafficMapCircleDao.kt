package com.sysazo.local.bike.infra.database.trafficMap

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapeCircle

@Dao
interface TrafficMapCircleDao {

    /**
     * 指定したエリアタグのサークルモデルを全て取得する
     *
     * @param areaTag area_tag
     */
    @Query("SELECT * FROM traffic_map_shape_circle WHERE area_tag = :areaTag")
    fun selectCircleList(areaTag: String): List<TrafficMapShapeCircle>

    /**
     * Suspending variant of the path_code lookup; it returns an empty list when no row matches.
     */
    @Query("SELECT * FROM traffic_map_shape_circle WHERE path_code = :pathCode")
    suspend fun selectCircleListByPathCode(pathCode: String): List<TrafficMapShapeCircle>

    /**
     * Returns one row or null; if several rows share the path_code, Room takes the first row of
     * the result.
     */
    @Query("SELECT * FROM traffic_map_shape_circle WHERE path_code = :pathCode")
    fun selectCircleWithRx(pathCode: String): TrafficMapShapeCircle?

    /**
     * モデルデータの挿入
     *
     * @param circle モデル
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(circle: List<TrafficMapShapeCircle>)

    @Query("DELETE FROM traffic_map_shape_circle")
    fun deleteAll()
}
