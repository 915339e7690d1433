/*
 * Holds one garage record for a bike, and derives from three of its text fields whether the
 * emergency-call details are filled in.
 */
package com.sysazo.local.bike.infra.database.garage

/**
 * Only garageId has no default. Missing text is stored either as null or as an empty string, and
 * the emergency-call check looks only at the empty-string fields vin, vehicleBodyType and
 * fuelType.
 */
data class GarageEntity(
    val garageId: Int,
    val bikeId: Int = 0,
    val nickname: String = "",
    val modelName: String = "",
    val modelId: Int = 0,
    val imagePath: String? = null,
    val imageId: Int = 0,
    val imageName: String? = null,
    val totalDistance: String? = null,
    val purchaseDate: Long = 0L,
    val etcStatus: Int = 0,
    val isScrapped: Boolean = false,
    val isMain: Boolean = false,
    val engineSize: String? = null,
    val fuelEfficiency: Double? = null,
    val vin: String = "",
    val vehicleBodyType: String = "",
    val fuelType: String = "",
    val fuelCapacity: Double? = null
) {
    /**
     * 緊急時に必要な情報が登録されているかを確認する。
     */
    val isConfiguredEmergencyCall: Boolean
        get() = vin.isNotEmpty()
            && vehicleBodyType.isNotEmpty()
            && fuelType.isNotEmpty()
}
