/*
 * Describes one bike model read from JSON, with its maker, engine size and category details. Only
 * modelId is non-null. The kana name and both category fields default to null, while the other
 * nullable fields have no default.
 */
package com.sysazo.local.bike.data.bikemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BikeModelItem(
    @Json(name = "modelId") val modelId: Int,
    @Json(name = "modelName") val modelName: String?,
    @Json(name = "modelKana") val modelNameKana: String? = null,
    @Json(name = "makerId") val makerId: String?,
    @Json(name = "makerName") val makerName: String?,
    @Json(name = "engineSize") val engineSize: String?,
    @Json(name = "engineSizeName") val engineSizeName: String?,
    @Json(name = "modelCategory") val categoryId: String? = null,
    @Json(name = "modelCategoryName") val categoryName: String? = null,
)
