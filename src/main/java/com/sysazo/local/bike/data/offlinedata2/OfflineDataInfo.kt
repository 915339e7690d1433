/*
 * Holds the type, size and file name of one offline data item, read from the JSON keys type,
 * data_size and file_name.
 */
package com.sysazo.local.bike.data.offlinedata2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfflineDataInfo(
    @Json(name = "type")
    val type: String = "",
    @Json(name = "data_size")
    val size: Long = 0L,
    @Json(name = "file_name")
    val fileName: String = "",
)
