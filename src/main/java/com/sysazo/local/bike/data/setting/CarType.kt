package com.sysazo.local.bike.data.setting

import app.res3.StringIds
import com.sysazo.local.bike.R

/**
 * The vehicle the route is searched for: a displacement class, or REGISTER for the vehicle chosen
 * in the garage. [key] is the stored setting value; [displacement] is the engine size the route
 * search uses for the class.
 */
enum class CarType(
    val key: String,
    val displacement: Int,
    val displacementRange: IntRange,
    val displayResId: Int,
    val displayDisplacementResId: Int,
) {
    /** 登録車体 (the garage's selected vehicle) */
    REGISTER("REGISTER", -1, -1..-1,
        StringIds.setting_route_condition_car_type_register, StringIds.setting_route_condition_car_type_register),
    MOPED_50("MOPED_50", 50, 0..50,
        StringIds.setting_route_condition_car_type_moped_50, StringIds.setting_route_condition_car_type_displacement_moped_50),
    MOPED_125("MOPED_125", 125, 51..125,
        StringIds.setting_route_condition_car_type_moped_125, StringIds.setting_route_condition_car_type_displacement_moped_125),
    BIKE_250("BIKE_250", 250, 126..250,
        StringIds.setting_route_condition_car_type_bike_250, StringIds.setting_route_condition_car_type_displacement_bike_250),
    BIKE_400("BIKE_400", 400, 251..400,
        StringIds.setting_route_condition_car_type_bike_400, StringIds.setting_route_condition_car_type_displacement_bike_400),
    LARGE_BIKE_549("LARGE_BIKE_549", 549, 401..549,
        StringIds.setting_route_condition_car_type_large_bike_549, StringIds.setting_route_condition_car_type_displacement_large_bike_549),
    LARGE_BIKE_OVER("LARGE_BIKE_OVER", 550, 550..Int.MAX_VALUE,
        StringIds.setting_route_condition_car_type_large_bike_over, StringIds.setting_route_condition_car_type_displacement_large_bike_over);

    /**
     * The displacement badge drawn beside the bike icon for this class. REGISTER has no class of
     * its own and takes BIKE_400's badge, as an unknown key does in [get].
     */
    val displacementImageResId: Int
        get() = when (this) {
            MOPED_50 -> R.drawable.vector_displacement_under_50
            MOPED_125 -> R.drawable.vector_displacement_51_125
            BIKE_250 -> R.drawable.vector_displacement_126_250
            REGISTER, BIKE_400 -> R.drawable.vector_displacement_251_400
            LARGE_BIKE_549 -> R.drawable.vector_displacement_401_549
            LARGE_BIKE_OVER -> R.drawable.vector_displacement_over_550
        }

    /**
     * Whether back roads may be used with this type: every displacement class may; REGISTER
     * answers null, and the member's registered vehicle (its regulation division) decides.
     */
    fun isActiveBackRoad(): Boolean? = if (this == REGISTER) null else true

    companion object {
        /**
         * The car type stored under [key]; an unknown key gives BIKE_400.
         */
        fun get(key: String): CarType = entries.firstOrNull { it.key == key } ?: BIKE_400

        /**
         * The displacement class holding [displacement] cc; a value outside every class gives
         * BIKE_400.
         */
        fun findDisplacementRange(displacement: Int): CarType =
            entries.firstOrNull { it != REGISTER && displacement in it.displacementRange } ?: BIKE_400

        /**
         * The average real-world fuel economy (km/L) of a bike of [displacement] cc, by its
         * displacement class ([findDisplacementRange]): the smaller the class, the further a litre
         * goes. The rider's own figure, where given, is used in its place.
         */
        fun averageFuelEconomyOf(displacement: Int): Double = when (findDisplacementRange(displacement)) {
            MOPED_50 -> 45.0
            MOPED_125 -> 40.0
            BIKE_250 -> 30.0
            REGISTER, BIKE_400 -> 25.0
            LARGE_BIKE_549 -> 22.0
            LARGE_BIKE_OVER -> 18.0
        }
    }
}
