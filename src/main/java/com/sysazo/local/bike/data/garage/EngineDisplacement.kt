/*
 * Sorts an engine size in cubic centimetres into six contiguous ranges from 0 to Int.MAX_VALUE, or
 * into NONE. Each class carries a string resource, an analytics label and a vehicle type string.
 * STANDARD_UPPER, both LARGE classes and NONE all map to the same vehicle type.
 */
package com.sysazo.local.bike.data.garage

import kotlin.ranges.IntRange
import app.res3.StringIds

/**
 * エンジン排気量区分。
 * engineSize 文字列を [fromEngineSize] でこの enum に変換して利用する。
 */
enum class EngineDisplacement(
    val valueRange: IntRange,
    val valueHalfStrRes: Int,
    val analyticsLabel: String,
) {
    MOPED_1(0..50, StringIds.displacement_class_value_moped_1_half, "50cc以下"),
    MOPED_2(51..125, StringIds.displacement_class_value_moped_2_half, "125cc以下"),
    STANDARD_LOWER(126..250, StringIds.displacement_class_value_standard_lower_half, "250cc以下"),
    STANDARD_UPPER(251..400, StringIds.displacement_class_value_standard_upper_half, "400cc以下"),
    LARGE_LOWER(401..549, StringIds.displacement_class_value_large_lower_half, "549cc以下"),
    LARGE_UPPER(550..Int.MAX_VALUE, StringIds.displacement_class_value_large_upper_half, "550cc以上"),
    NONE(-1..-1, StringIds.displacement_class_value_none, "指定なし");

    fun toVehicleType(): String = when (this) {
        MOPED_1 -> "class1MotorizedBicycle"
        MOPED_2 -> "class2MotorizedBicycle"
        STANDARD_LOWER -> "lightMotorcycle"
        STANDARD_UPPER, LARGE_LOWER, LARGE_UPPER, NONE -> "heavyMotorcycle"
    }

    companion object {
        /**
         * For example, "250" gives STANDARD_LOWER, while "9999" or a blank string gives NONE. A
         * non-integer or negative value also falls back to NONE.
         */
        fun fromEngineSize(engineSize: String?): EngineDisplacement =
            if (BikeModelValue.isEngineSizeUnset(engineSize)) NONE
            else engineSize?.toIntOrNull()?.let { cc ->
                entries.firstOrNull { cc in it.valueRange }
            } ?: NONE
    }
}
