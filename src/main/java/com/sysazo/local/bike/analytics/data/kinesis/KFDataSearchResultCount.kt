/*
 * Defines a JSON record of one search: its word, total and per-category result counts, datetime
 * string, around-search flag and uuid, with snake_case keys set by @Json and service and os
 * defaulting to "drive" and "android".
 */
package com.sysazo.local.bike.analytics.data.kinesis

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KFDataSearchResultCount(
    val word: String,
    @Json(name = "count_all") val countAll: Int,
    @Json(name = "count_spot") val countSpot: Int,
    @Json(name = "count_station") val countStation: Int,
    @Json(name = "count_address") val countAddress: Int,
    @Json(name = "count_intersection") val countIntersection: Int,
    @Json(name = "search_datetime") val searchDatetime: String,
    @Json(name = "is_around_search") val isAroundSearch: Boolean,
    val uuid: String,
    val service: String = "drive",
    val os: String = "android",
)
