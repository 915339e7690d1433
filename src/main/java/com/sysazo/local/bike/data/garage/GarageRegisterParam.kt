/*
 * Carries the fields for registering a vehicle, where only model name, model id, nickname and
 * purchase date have no defaults. Because imageBytes is an array, equals and hashCode are written
 * by hand so that instances compare by image content.
 */
package com.sysazo.local.bike.data.garage

data class GarageRegisterParam(
    val modelName: String,
    val modelId: String,
    val engineSize: String? = null,
    val nickname: String,
    val purchaseDate: String,
    val etcStatus: Int = 0,
    val imageBytes: ByteArray? = null,
    val fuelEfficiency: Double? = null,
    val fuelCapacity: Double? = null,
) {
    // Image bytes are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GarageRegisterParam) return false
        return modelName == other.modelName && modelId == other.modelId &&
            engineSize == other.engineSize && nickname == other.nickname &&
            purchaseDate == other.purchaseDate && etcStatus == other.etcStatus &&
            imageBytes.contentEquals(other.imageBytes) &&
            fuelEfficiency == other.fuelEfficiency &&
            fuelCapacity == other.fuelCapacity
    }

    /**
     * Mixes the same nine fields as equals with the multiplier 31, using contentHashCode for the
     * image and 0 for nulls, so equal instances hash alike. A field added to one method must also
     * be added to the other.
     */
    override fun hashCode(): Int {
        var result = modelName.hashCode()
        result = 31 * result + modelId.hashCode()
        result = 31 * result + (engineSize?.hashCode() ?: 0)
        result = 31 * result + nickname.hashCode()
        result = 31 * result + purchaseDate.hashCode()
        result = 31 * result + etcStatus
        result = 31 * result + (imageBytes?.contentHashCode() ?: 0)
        result = 31 * result + (fuelEfficiency?.hashCode() ?: 0)
        result = 31 * result + (fuelCapacity?.hashCode() ?: 0)
        return result
    }
}
