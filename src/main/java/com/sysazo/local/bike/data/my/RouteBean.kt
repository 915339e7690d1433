/*
 * Holds one saved route as Moshi reads it from JSON, mapping snake_case keys to camelCase
 * properties and adding read-only views computed on each access. Every property with a default may
 * be missing from the JSON. routeKey, title, orgName and destName have no default, so they must be
 * present.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouteBean(
    @Json(name = "route_key") val routeKey: Long,
    val title: String,
    val description: String? = null,
    @Json(name = "org_name") val orgName: String,
    @Json(name = "org_latlng") val orgLatlng: String? = null,
    @Json(name = "dest_name") val destName: String,
    @Json(name = "dest_latlng") val destLatlng: String? = null,
    @Json(name = "route_path") val routePath: String? = null,
    @Json(name = "public_route_id") val publicRouteId: String? = null,
    @Json(name = "is_public") val isPublic: Boolean = false,
    @Json(name = "thumbnail_path") val thumbnailPath: String? = null,
    @Json(name = "route_shape_points_id") val shapePointsId: String? = null,
    @Json(name = "register_time") val registerTime: String? = null,
    val distance: Double? = null,
    @Json(name = "time_required") val timeRequired: Int? = null,
    val fare: Int? = null
) {

    /**
     * roadNames and memo both return description, so the two always give the same value.
     */
    val roadNames: String?
        get() = description
    val memo: String?
        get() = description
    /**
     * A null routePath yields an empty string instead of null.
     */
    val s3Location: String
        get() = routePath.orEmpty()

    /**
     * Latitude is taken from index 0 and longitude from index 1 of the same latlng string, and the
     * dest properties below follow the same pattern.
     */
    val orgLat: Int
        get() = orgLatlng.latlngToMilliArcSeconds(0)
    val orgLon: Int
        get() = orgLatlng.latlngToMilliArcSeconds(1)

    val destLat: Int
        get() = destLatlng.latlngToMilliArcSeconds(0)
    val destLon: Int
        get() = destLatlng.latlngToMilliArcSeconds(1)

}
