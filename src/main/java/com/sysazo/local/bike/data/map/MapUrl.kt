package com.sysazo.local.bike.data.map

/**
 * One address string per map data source; as a data class, instances compare equal field by field.
 * The AppUrls sets name no host for [s3Url], [landmark] and [rainfall]; these stay null until one
 * is configured, and MapAccessSetup then leaves the matching endpoint unset.
 */
data class MapUrl(
    val bffUrl: String,
    val s3Url: String? = null,
    val satellite: String,
    val landmark: String? = null,
    val rainfall: String? = null,
    val quadeTix: String,
    val holidayUrl: String,
    val areaRegulation: String,
    val mapOverlay: String,
    val maple: String
)
