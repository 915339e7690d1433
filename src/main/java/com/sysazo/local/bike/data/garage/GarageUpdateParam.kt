/*
 * Holds the values sent to update one bike in a garage, with optional image and fuel fields, as an
 * immutable value whose equality checks every field and compares image bytes by content.
 */
package com.sysazo.local.bike.data.garage

data class GarageUpdateParam(
    val bikeId: String,
    val garageId: String,
    val imageId: String? = null,
    val imageName: String? = null,
    val modelName: String,                 // 車種名（モデル名）
    val engineSize: String? = null,
    val modelId: String,
    val nickname: String,
    val purchaseDate: String,
    val etcStatus: Int = 0,
    val imageBytes: ByteArray? = null,
    val fuelEfficiency: Double? = null, // 燃費
    val fuelCapacity: Double? = null // 燃料タンク容量
) {
    // imageBytes は参照ではなく内容で比較する
    override fun equals(other: Any?): Boolean {
        // The same instance is equal without checking any field.
        if (this === other) return true
        // Null or any other type is never equal.
        if (other !is GarageUpdateParam) return false
        // contentEquals counts two null imageBytes as equal, and null against non-null as unequal.
        return bikeId == other.bikeId &&
            garageId == other.garageId &&
            imageId == other.imageId &&
            imageName == other.imageName &&
            modelName == other.modelName &&
            engineSize == other.engineSize &&
            modelId == other.modelId &&
            nickname == other.nickname &&
            purchaseDate == other.purchaseDate &&
            etcStatus == other.etcStatus &&
            imageBytes.contentEquals(other.imageBytes) &&
            fuelEfficiency == other.fuelEfficiency &&
            fuelCapacity == other.fuelCapacity
    }
}
