/*
 * Holds route search settings in a data class with a Moshi-generated adapter; @Json maps the
 * snake_case keys, and only avoidEtc may be absent, defaulting to null.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RidersRouteParameters(
    @Json(name = "route_type") val routeType: Int,
    val displacement: Int,
    @Json(name = "smart_ic") val smartIc: Boolean,
    val etc: Boolean,
    val ferry: Boolean,
    @Json(name = "use_traffic") val useTraffic: Int,
    val tandem: Boolean,
    @Json(name = "narrow_path_less_use") val narrowPathLessUse: Int,
    @Json(name = "avoid_etc") val avoidEtc: Boolean? = null,
)
