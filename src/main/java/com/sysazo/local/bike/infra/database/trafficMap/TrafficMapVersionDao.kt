/*
 * Room DAO for the traffic_map_version table, which reads the saved serial, writes a version row
 * with replace on conflict, and clears the table.
 */
package com.sysazo.local.bike.infra.database.trafficMap

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapVersion

/**
 * selectSerial returns null when the table is empty; if several rows exist, Room returns the
 * serial from the first row.
 */
@Dao
interface TrafficMapVersionDao {

    /**
     * 保存されているシリアルを取得する
     */
    @Query("SELECT serial FROM traffic_map_version")
    fun selectSerial(): String?

    /**
     * モデルデータの挿入
     *
     * @param version モデル
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(version: TrafficMapVersion)

    @Query("DELETE FROM traffic_map_version")
    fun deleteAll()
}
