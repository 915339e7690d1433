package com.sysazo.local.bike.infra.database.trafficMap.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 車系規制の情報モデル
 *
 * @param id ID
 * @param areaTag タグ
 * @param shapeCode シェイプコード
 */
@Entity(tableName = "traffic_map_shape_info")
class TrafficMapShapeInfo(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "area_tag") val areaTag: String,
    @ColumnInfo(name = "shape_code") val shapeCode: Int,
)
