/*
 * Holds one vehicle record read from JSON: three required strings, seven nullable fields, and
 * vehicleBodyType taken from the key vehicleBodytype.
 */
package com.sysazo.local.bike.data.emergencycall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppVehicleInfo(
    val garageId: String,
    val modelId: String,
    val modelName: String,
    val engineSize: String?,
    val vin: String?,
    val vehicleName: String?,
    val vehicleType: String?,
    @Json(name = "vehicleBodytype") val vehicleBodyType: String?,
    val fuelType: String?,
    val primaryVehicle: Boolean?
)
