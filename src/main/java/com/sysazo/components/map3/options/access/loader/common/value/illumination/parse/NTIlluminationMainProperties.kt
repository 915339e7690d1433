/*
 * Holds one illumination spot's main properties as Gson maps them from JSON keys, and builds a
 * combined spot key from the provider and spot IDs.
 */
package com.sysazo.components.map3.options.access.loader.common.value.illumination.parse

import com.google.gson.annotations.SerializedName

data class NTIlluminationMainProperties(
    @field:SerializedName("providerID") val providerId: String?,
    @field:SerializedName("spotID") val spotId: String?,
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("nameShorten") val nameShorten: String?,
    @field:SerializedName("ruby") val ruby: String?,
    @field:SerializedName("address") val address: String?,
    @field:SerializedName("periodDate") val periodDate: String?,
    @field:SerializedName("periodTime") val periodTime: String?,
    @field:SerializedName("colors") val colors: List<String>?,
    @field:SerializedName("objects") val objects: List<String>?
) {
    /**
     * providerIDとspotIDを"-"でつないだ文字列を返す
     */
    fun getSpotIdWithProvider(): String {
        // A null ID is written as the text "null", so providerId "A" with a null spotId gives
        // "A-null".
        return "$providerId-$spotId"
    }
}
