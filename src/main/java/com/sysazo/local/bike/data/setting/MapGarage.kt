/*
 * Lists the marker styles for the map position marker, each with an id, a normal and a greyed-out
 * file name, and whether it is drawn in 3D.
 */
package com.sysazo.local.bike.data.setting

/**
 * Ids do not follow declaration order: the racer colours use 0 to 5, and every 3D entry shares the
 * same greyed-out file.
 */
enum class MapGarage(
    val id: Int,
    val fileName: String,
    val grayoutFileName: String,
    val is3D: Boolean,
) {
    /** 標準(GPS) */
    ARROW(-1, "map_location_red", "map_location_fail", false),

    /** スクーター */
    SCOOTER(6, "bike_scooter", "bike_grayout", true),

    /** アメリカン */
    AMERICAN(7, "bike_american", "bike_grayout", true),

    /** ネイキッド */
    NAKED(8, "bike_naked", "bike_grayout", true),

    /** レーサー（レッド） */
    RACER_RED(0, "bike_red", "bike_grayout", true),

    /** レーサー（ブルー） */
    RACER_BLUE(1, "bike_blue", "bike_grayout", true),

    /** レーサー（イエロー） */
    RACER_YELLOW(2, "bike_yellow", "bike_grayout", true),

    /** レーサー（グリーン） */
    RACER_GREEN(3, "bike_green", "bike_grayout", true),

    /** レーサー（ホワイト） */
    RACER_WHITE(4, "bike_white", "bike_grayout", true),

    /** レーサー（ブラック） */
    RACER_BLACK(5, "bike_black", "bike_grayout", true),

    /** 徒歩 */
    WALK(999, "map_feature_my_location_walk_gps_success", "map_feature_my_location_walk_gps_fail", false),

    /** ユーザー位置 */
    USER_LOCATION(1000, "", "", false);

    /**
     * findById returns ARROW for any id that is not listed, such as 9.
     */
    companion object {
        /**
         * デフォルト値。
         */
        val DEFAULT = ARROW

        /**
         * ID値より地図設定のガレージを生成。
         */
        fun findById(id: Int) = values().find { it.id == id } ?: DEFAULT
    }
}
