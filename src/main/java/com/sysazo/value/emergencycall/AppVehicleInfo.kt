/*
 * Gson maps each JSON vehicle entry onto these properties, using keys that match the property
 * names, except that "vehicleBodytype", with a lowercase t, fills vehicleBodyType.
 */
package com.sysazo.value.emergencycall

import com.google.gson.annotations.SerializedName

/**
 * Only garageId, modelId and modelName are non-null types; every other field may be absent.
 */
data class AppVehicleInfo(
    @SerializedName("garageId") val garageId: String,
    @SerializedName("modelId") val modelId: String,
    @SerializedName("modelName") val modelName: String,
    @SerializedName("engineSize") val engineSize: String?,
    @SerializedName("vin") val vin: String?,
    @SerializedName("vehicleName") val vehicleName: String?,
    @SerializedName("vehicleType") val vehicleType: String?,
    @SerializedName("vehicleBodytype") val vehicleBodyType: String?,
    @SerializedName("fuelType") val fuelType: String?,
    @SerializedName("primaryVehicle") val primaryVehicle: Boolean?,
)
