/*
 * Describes a published rider route as Moshi maps it from snake_case JSON, with defaults for
 * optional keys, and adds derived getters that turn the origin and destination coordinate strings
 * into integers and give other names to existing fields.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter rejects JSON that lacks publicRouteId, title, orgName or destName,
 * because these have no default.
 */
@JsonClass(generateAdapter = true)
data class PublishedRidersRouteBean(
    @Json(name = "public_route_id") val publicRouteId: String,
    @Json(name = "route_key") val routeKey: Long = 0,
    val title: String,
    val description: String? = null,
    @Json(name = "org_name") val orgName: String,
    @Json(name = "org_latlng") val orgLatlng: String? = null,
    @Json(name = "dest_name") val destName: String,
    @Json(name = "dest_latlng") val destLatlng: String? = null,
    @Json(name = "route_path") val routePath: String? = null,
    val author: String? = null,
    @Json(name = "is_public") val isPublic: Boolean = false,
    @Json(name = "is_owner") val isOwner: Boolean = false,
    @Json(name = "displacement") val displacementCc: Int? = null,
    @Json(name = "favorite_count") val favoritesCount: Int? = null,
    @Json(name = "update_time") val updatedAt: String? = null,
    @Json(name = "thumbnail_path") val thumbnailUrl: String? = null,
    @Json(name = "route_shape_points_id") val shapePointsId: String? = null,
) {
    /**
     * Each access parses the nullable string again; index 0 gives the latitude part and 1 the
     * longitude part.
     */
    val destLat: Int get() = destLatlng.latlngToMilliArcSeconds(0)
    val destLon: Int get() = destLatlng.latlngToMilliArcSeconds(1)
    /**
     * memo and roadNames both return the same description value.
     */
    val memo: String? get() = description
    val orgLat: Int get() = orgLatlng.latlngToMilliArcSeconds(0)
    val orgLon: Int get() = orgLatlng.latlngToMilliArcSeconds(1)
    val roadNames: String? get() = description
    /**
     * A null routePath comes back as an empty string, so callers always get a non-null value.
     */
    val s3Location: String get() = routePath ?: ""
}
