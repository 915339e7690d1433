package com.sysazo.local.bike.infra.database.trafficMap.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * サークルのデータモデル
 *
 * @param uniqueId ユニークID
 */
@Entity(tableName = "traffic_map_shape_circle")
class TrafficMapShapeCircle(
    @PrimaryKey(autoGenerate = true) val uniqueId: Int,
    val id: Int,
    @ColumnInfo(name = "path_code") val pathCode: String,
    @ColumnInfo(name = "area_tag") val areaTag: String,
    val fill: String,
    val stroke: String,
    @ColumnInfo(name = "stroke-width") val strokeWidth: String?,
    @ColumnInfo(name = "stroke-linecap") val strokeLinecap: String?,
    @ColumnInfo(name = "stroke-linejoin") val strokeLinejoin: String?,
    val opacity: String,
    val cx: String,
    val cy: String,
    val r: String,
    val type: String,
    val sapa_info: String?,
)
