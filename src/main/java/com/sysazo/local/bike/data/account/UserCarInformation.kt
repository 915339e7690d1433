/*
 * Holds a user's optional car measurements, fuel and division codes, read from JSON through a
 * Moshi generated adapter, plus a computed car type.
 */
package com.sysazo.local.bike.data.account

import com.sysazo.local.bike.data.setting.CarType

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCarInformation(
    val carFuel: Float? = null,
    val carWidth: Int? = null,
    val carHeight: Int? = null,
    val carLength: Int? = null,
    val carSize: Int? = null,
    val regulationDivision: Int? = null,
    val chargeDivision: Int? = null
) {
    /**
     * This getter ignores every field and always returns CarType.BIKE_250.
     */
    val carType: CarType
        get() = CarType.BIKE_250
}
