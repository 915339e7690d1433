package com.sysazo.components.map3.options.access.loader.common.value.illumination.parse

import mh.c_2

/**
 * Every property is nullable, so callers must handle any value being absent.
 */
data class NTIlluminationMainProperties(
    @field:c_2("providerID") val providerId: String?,
    @field:c_2("spotID") val spotId: String?,
    @field:c_2("name") val name: String?,
    @field:c_2("nameShorten") val nameShorten: String?,
    @field:c_2("ruby") val ruby: String?,
    @field:c_2("address") val address: String?,
    @field:c_2("periodDate") val periodDate: String?,
    @field:c_2("periodTime") val periodTime: String?,
    @field:c_2("colors") val colors: List<String>?,
    @field:c_2("objects") val objects: List<String>?
) {
    /**
     * providerIDとspotIDを"-"でつないだ文字列を返す
     */
    fun getSpotIdWithProvider(): String {
        // A null field prints as "null" in a Kotlin string template, so providerId "A" with spotId
        // null gives "A-null".
        return "$providerId-$spotId"
    }
}
