package com.sysazo.local.bike.data.map

/**
 * One address string per map data source; as a data class, instances compare equal field by field.
 */
data class MapUrl(
    val bffUrl: String,
    val s3Url: String,
    val satellite: String,
    val landmark: String,
    val rainfall: String,
    val quadeTix: String,
    val holidayUrl: String
)
