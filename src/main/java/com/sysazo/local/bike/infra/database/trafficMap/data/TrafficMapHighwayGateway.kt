package com.sysazo.local.bike.infra.database.trafficMap.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "traffic_map_shape_highway_gateway")
class TrafficMapHighwayGateway(
    @PrimaryKey(autoGenerate = true) val uniqueId: Int,
    @ColumnInfo(name = "ic_id") val icId: String,
    @ColumnInfo(name = "circle_path_code") val circlePathCode: String,
    @ColumnInfo(name = "ic_name") val icName: String,
    @ColumnInfo(name = "ic_name_en") val icNameEn: String,
    @ColumnInfo(name = "ic_ruby") val icRuby: String,
    @ColumnInfo(name = "is_ic_in") val isIcIn: String,
    @ColumnInfo(name = "is_ic_out") val isIcOut: String,
    val lat: String,
    val lon: String,
    @ColumnInfo(name = "road_name") val roadName: String,
    @ColumnInfo(name = "road_name_en") val roadNameEn: String,
) {
    /**
     * Only the exact text "1" counts as an entrance; "0", "true" or any other value gives false.
     */
    @Ignore
    val isEntranceIc = isIcIn == "1"

    /**
     * Follows the same rule as isEntranceIc, applied to is_ic_out.
     */
    @Ignore
    val isExitIc = isIcOut == "1"
}
