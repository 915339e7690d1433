/*
 * Moshi-parsed feature road list entry; dataType maps the raw type string to FeatureRoadDataType
 * and is null when the string is not recognized.
 */
package com.sysazo.local.bike.data.featureroad

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureRoadListItem(
    val id: Int,
    val type: String,
    val name: String,
    val start: FeatureRoadPoint,
    val end: FeatureRoadPoint,
    @Json(name = "distanceM") val distanceM: Int = 0,
) {
    val dataType: FeatureRoadDataType?
        get() = FeatureRoadDataType.findByKey(type)

    /**
     * Null when the start point has no address.
     */
    val prefectureNameInAddress: String?
        get() = start.address?.let(FeatureRoadPrefecture::nameInAddress)
}
