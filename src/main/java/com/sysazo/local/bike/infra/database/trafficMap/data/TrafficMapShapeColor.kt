package com.sysazo.local.bike.infra.database.trafficMap.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 車系規制の色モデル
 *
 * @param id ID
 * @param stateCode 該当の色を使用する規制コード
 * @param rgb 色のRGB情報
 */
@Entity(tableName = "traffic_map_shape_color")
class TrafficMapShapeColor(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "state_code") val stateCode: String,
    val rgb: String?,
)
