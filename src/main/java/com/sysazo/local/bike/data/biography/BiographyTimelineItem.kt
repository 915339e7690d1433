/*
 * Holds one biography timeline entry for a bike, read from and written to JSON by Moshi. Every
 * text field is a nullable string that defaults to null, and the via list defaults to empty, so a
 * missing key never fails.
 */
package com.sysazo.local.bike.data.biography

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The JSON key "appliId" fills logId. Serializable lets an instance be passed whole, for example
 * in an Android Bundle.
 */
@JsonClass(generateAdapter = true)
data class BiographyTimelineItem(
    @Json(name = "biographyId") val biographyId: String? = null,
    @Json(name = "bikeId") val bikeId: String? = null,
    @Json(name = "nickname") val nickname: String? = null,
    @Json(name = "dataType") val dataType: String? = null,
    @Json(name = "titleName") val titleName: String? = null,
    @Json(name = "textMemo") val textMemo: String? = null,
    @Json(name = "biographyDate") val biographyDate: String? = null,
    @Json(name = "imagePath") val imagePath: String? = null,
    @Json(name = "appliId") val logId: String? = null,
    @Json(name = "distanceTraveled") val distanceTraveled: String? = null,
    @Json(name = "fee") val fee: String? = null,
    @Json(name = "imageId") val imageId: String? = null,
    @Json(name = "imageName") val imageName: String? = null,
    @Json(name = "departure") val departure: String? = null,
    @Json(name = "destination") val destination: String? = null,
    @Json(name = "viaNameList") val viaNameList: List<String> = emptyList(),
) : Serializable
