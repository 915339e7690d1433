/*
 * Holds a vehicle's identity and type; vin, vehicleType and fuelType are required, and the other
 * three default to null.
 */
package com.sysazo.local.bike.data.emergencycall

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleInfo(
    val vin: String, // 車台番号
    val vehicleName: String? = null, // 車名
    val vehicleType: String, // 車種
    val vehicleBodyType: String? = null, // 車体タイプ
    val fuelType: String, // 燃料種別
    val primaryVehicle: Boolean? = null, // 主利用車フラグ
)
