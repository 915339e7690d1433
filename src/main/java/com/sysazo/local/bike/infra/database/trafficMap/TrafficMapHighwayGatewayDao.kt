/*
 * Room DAO for highway gateway rows: it reads them by ic_id or by circle_path_code, inserts them
 * in bulk with replace on a uniqueId clash, and empties the table.
 */
package com.sysazo.local.bike.infra.database.trafficMap

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapHighwayGateway

@Dao
interface TrafficMapHighwayGatewayDao {
    /**
     * This looks up gateways by ic_id. Although the return type is nullable, Room yields an empty
     * list rather than null when nothing matches.
     */
    @Query("SELECT * FROM traffic_map_shape_highway_gateway WHERE ic_id = :icId")
    fun selectCircleList(icId: String): List<TrafficMapHighwayGateway>?

    @Query("SELECT * FROM traffic_map_shape_highway_gateway WHERE circle_path_code = :pathCode")
    fun selectCircleListFromPathCode(pathCode: String): List<TrafficMapHighwayGateway>

    /**
     * モデルデータの挿入
     *
     * @param circle モデル
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(circle: List<TrafficMapHighwayGateway>)

    @Query("DELETE FROM traffic_map_shape_highway_gateway")
    fun deleteAll()
}
