package com.sysazo.local.bike.infra.database.trafficMap.data

import android.graphics.Color
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sysazo.local.bike.data.trafficmap.shape.TrafficMapDrawShapeLine

/**
 * ラインのデータモデル
 *
 * @param uniqueId ユニークID
 * @param id ID
 * @param pathCode パスコード
 * @param areaTag タグ
 * @param fill 塗りつぶし色
 * @param stroke ラインの色
 */
@Entity(tableName = "traffic_map_shape_line")
class TrafficMapShapeLine(
    @PrimaryKey(autoGenerate = true) val uniqueId: Int,
    val id: Int,
    @ColumnInfo(name = "path_code") val pathCode: String,
    @ColumnInfo(name = "area_tag") val areaTag: String,
    val fill: String,
    val stroke: String,
    @ColumnInfo(name = "stroke-width") val strokeWidth: String,
    @ColumnInfo(name = "stroke-linecap") val strokeLinecap: String,
    @ColumnInfo(name = "stroke-linejoin") val strokeLinejoin: String?,
    val opacity: String,
    val x1: String,
    val y1: String,
    val x2: String,
    val y2: String,
) {
    /**
     * 描画用モデルにコンバートする
     *
     * @param rgb RGB値
     * @param regulationCode 経路規制の種類コード
     */
    fun convert(rgb: String, regulationCode: String) = TrafficMapDrawShapeLine(
        id = id,
        pathCode = pathCode,
        fill = fill,
        stroke = stroke,
        opacity = opacity.toInt(),
        strokeWidth = strokeWidth.toInt(),
        strokeLinecap = strokeLinecap,
        strokeLinejoin = strokeLinejoin,
        color = Color.parseColor(rgb),
        x1 = x1.toInt(),
        y1 = y1.toInt(),
        x2 = x2.toInt(),
        y2 = y2.toInt(),
        regulationCode = regulationCode,
    )
}
