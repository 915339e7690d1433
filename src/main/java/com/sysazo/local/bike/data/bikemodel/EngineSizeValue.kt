/*
 * Holds an engine size pair read from the JSON keys id and name, both nullable.
 */
package com.sysazo.local.bike.data.bikemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EngineSizeValue(
    @Json(name = "id")
    val engineSize: String?,
    @Json(name = "name")
    val engineSizeName: String?,
)
