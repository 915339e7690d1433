/*
 * Holds one favorite route decoded from JSON with snake_case keys. Coordinates and alias views are
 * computed from the stored fields on every read, not stored.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteRouteBean(
    @Json(name = "route_key") val routeKey: Long,
    val title: String,
    val description: String? = null,
    @Json(name = "org_name") val orgName: String,
    @Json(name = "org_latlng") val orgLatlng: String? = null,
    @Json(name = "dest_name") val destName: String,
    @Json(name = "dest_latlng") val destLatlng: String? = null,
    @Json(name = "route_path") val routePath: String? = null,
    val author: String? = null,
    @Json(name = "public_route_id") val publicRouteId: String? = null,
    @Json(name = "is_public") val isPublic: Boolean = false,
    @Json(name = "thumbnail_path") val thumbnailPath: String? = null,
    @Json(name = "route_shape_points_id") val shapePointsId: String? = null,
) {
    /**
     * Index 0 and 1 pick the two parts of the pair. The receiver is nullable, so the extension is
     * still called when the field is absent.
     */
    val orgLat: Int get() = orgLatlng.latlngToMilliArcSeconds(0)
    val orgLon: Int get() = orgLatlng.latlngToMilliArcSeconds(1)
    val destLat: Int get() = destLatlng.latlngToMilliArcSeconds(0)
    val destLon: Int get() = destLatlng.latlngToMilliArcSeconds(1)
    /**
     * memo and roadNames both return description unchanged, so the two always agree.
     */
    val memo: String? get() = description
    val roadNames: String? get() = description
    /**
     * An absent routePath reads as an empty string, so s3Location never returns null.
     */
    val s3Location: String get() = routePath ?: ""
}
