/*
 * Defines the vehicle classes used in route settings, each with a numeric id and a display string.
 * From a class it derives the legal speeds and whether the class counts as large, as a truck or as
 * a road-regulation target. Membership is tested against fixed lists in the companion, and two get
 * overloads map a numeric id or a CarType back to a class.
 */
package com.sysazo.local.bike.data.setting

import androidx.annotation.StringRes
import app.res3.StringIds

/**
 * 車種区分.
 */
enum class RegulationDivision(val id: Int, @StringRes val nameResId: Int) {
    /**
     * Ids run 1 to 11, then 13 and 14, then 20 to 23, so get(id) returns null for gaps such as 12
     * or 15.
     */
    STANDARD(1, StringIds.route_setting_regulation_division_standard),
    MIDDLE(2, StringIds.route_setting_regulation_division_middle),
    SPECIAL(3, StringIds.route_setting_regulation_division_special),
    LARGE(4, StringIds.route_setting_regulation_division_large),
    STANDARD_TRUCK(5, StringIds.route_setting_regulation_division_standard_truck),
    MIDDLE_TRUCK(6, StringIds.route_setting_regulation_division_middle_truck),
    SPECIAL_TRUCK(7, StringIds.route_setting_regulation_division_special_truck),
    LARGE_TRUCK(8, StringIds.route_setting_regulation_division_large_truck),
    LARGE_SPECIAL(9, StringIds.route_setting_regulation_division_large_special),
    SMALL_SPECIAL(10, StringIds.route_setting_regulation_division_small_special),
    LIGHT(11, StringIds.route_setting_regulation_division_light),
    SEMIMIDDLE(13, StringIds.route_setting_regulation_division_semimiddle),
    SEMIMIDDLE_TRUCK(14, StringIds.route_setting_regulation_division_semimiddle_truck),
    // 原付
    MOTORIZED_BICYCLE(20, StringIds.route_setting_regulation_division_motorized_bycycle),
    SMALL_BIKE(21, StringIds.route_setting_regulation_division_small_bike),
    STANDARD_BIKE(22, StringIds.route_setting_regulation_division_standard_bike),
    LARGE_BIKE(23, StringIds.route_setting_regulation_division_large_bike),
    ;

    /**
     * 高速道路の法定速度を返す
     */
    fun highwayRoadLegalSpeed(): Int {
        // Only three classes get a lower value: LARGE_SPECIAL gives 80, LARGE_TRUCK and
        // SPECIAL_TRUCK give 90, and every other class, the bike classes included, gives 100.
        return when (this) {
            LARGE_SPECIAL -> 80
            LARGE_TRUCK -> 90
            SPECIAL_TRUCK -> 90
            else -> 100
        }
    }


    /**
     * 一般道の法定速度を返す
     * 高速道路とは別の数字.
     *
     * @return 規制値(km/h)
     */
    fun ordinaryRoadLegalSpeed(): Int {
        // MOTORIZED_BICYCLE is the only class below 60; STANDARD_BIKE, for example, returns 60.
        return when (this) {
            MOTORIZED_BICYCLE -> 30
            else -> 60
        }
    }

    /**
     * 大型車かどうか
     */
    fun isLargeCar(): Boolean {
        return LARGE_CAR_LIST.contains(this)
    }

    /**
     * 道路交通法規制考慮する対象の大型車かどうか
     */
    fun isSoldaVoTargetCar(): Boolean {
        return ROAD_REGULATION_CAR_LIST.contains(this)
    }

    /**
     * トラックかどうか
     */
    fun isTruck(): Boolean {
        return TRUCK_CAR_LIST.contains(this)
    }

    companion object {
        /**
         * LARGE_CAR_LIST and ROAD_REGULATION_CAR_LIST hold the same ten divisions. Editing one
         * without the other makes isLargeCar and isSoldaVoTargetCar disagree.
         */
        private val LARGE_CAR_LIST = listOf(
            MIDDLE, SPECIAL, LARGE, STANDARD_TRUCK, MIDDLE_TRUCK, SPECIAL_TRUCK, LARGE_TRUCK, LARGE_SPECIAL,
            SEMIMIDDLE, SEMIMIDDLE_TRUCK
        )
        /**
         * Holds the five entries whose names end in TRUCK, so isTruck is true only for these.
         */
        private val TRUCK_CAR_LIST = listOf(
            STANDARD_TRUCK, MIDDLE_TRUCK, SPECIAL_TRUCK, LARGE_TRUCK, SEMIMIDDLE_TRUCK,
        )
        /**
         * Unlike the two private lists, this one is public, so it can be read outside the enum as
         * well as through isSoldaVoTargetCar.
         */
        val ROAD_REGULATION_CAR_LIST = listOf(
            MIDDLE, SPECIAL, LARGE, STANDARD_TRUCK,
            MIDDLE_TRUCK, SPECIAL_TRUCK, LARGE_TRUCK, LARGE_SPECIAL,
            SEMIMIDDLE, SEMIMIDDLE_TRUCK
        )

        /**
         * Scans the entries by id. A null id or an id with no entry returns null.
         */
        fun get(id: Int?): RegulationDivision? {
            values().forEach {
                if (id == it.id) return it
            }
            return null
        }

        /**
         * Only bike car types map: both mopeds give MOTORIZED_BICYCLE, 250 and 400 give
         * STANDARD_BIKE, and the two large bikes give LARGE_BIKE. Null or any other type gives
         * null, and SMALL_BIKE is never returned.
         */
        fun get(carType: CarType?) : RegulationDivision? {
            return when(carType) {
                CarType.MOPED_50, CarType.MOPED_125 -> MOTORIZED_BICYCLE
                CarType.BIKE_250, CarType.BIKE_400 -> STANDARD_BIKE
                CarType.LARGE_BIKE_549, CarType.LARGE_BIKE_OVER -> LARGE_BIKE
                else -> null
            }
        }
    }
}
