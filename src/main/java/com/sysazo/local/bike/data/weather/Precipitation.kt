/*
 * Stores one precipitation reading, keeping intensity as text until it is asked for.
 */
package com.sysazo.local.bike.data.weather

import java.util.Date

/**
 * 降水情報.
 */
data class Precipitation(
    val time: Date? = null,
    val type: String? = null,
    private val intensity: String? = null // 降水強度
) {

    /**
     * "lv3" yields 3, while unknown or null text yields null.
     */
    fun intensity(): Int? = intensity?.let { PrecipitationType.findByLevelStr(it)?.level }

}
