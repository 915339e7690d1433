package com.sysazo.local.bike.data.my

import lv.j_2
import lv.l_2

@l_2(generateAdapter = true)
data class FavoriteRouteBean(
    @j_2(name = "route_key") val routeKey: Long,
    val title: String,
    val description: String? = null,
    @j_2(name = "org_name") val orgName: String,
    @j_2(name = "org_latlng") val orgLatlng: String? = null,
    @j_2(name = "dest_name") val destName: String,
    @j_2(name = "dest_latlng") val destLatlng: String? = null,
    @j_2(name = "route_path") val routePath: String? = null,
    val author: String? = null,
    @j_2(name = "public_route_id") val publicRouteId: String? = null,
    @j_2(name = "is_public") val isPublic: Boolean = false,
    @j_2(name = "thumbnail_path") val thumbnailPath: String? = null,
    @j_2(name = "route_shape_points_id") val shapePointsId: String? = null,
) {
    /**
     * Each coordinate getter reparses the latlng string on every access; nothing is cached.
     */
    val orgLat: Int get() = latlngToMilliArcSeconds(orgLatlng, 0)
    val orgLon: Int get() = latlngToMilliArcSeconds(orgLatlng, 1)
    val destLat: Int get() = latlngToMilliArcSeconds(destLatlng, 0)
    val destLon: Int get() = latlngToMilliArcSeconds(destLatlng, 1)
    /**
     * memo and roadNames both return description, so they can never differ.
     */
    val memo: String? get() = description
    val roadNames: String? get() = description
    /**
     * Never null: a missing routePath becomes the empty string.
     */
    val s3Location: String get() = routePath ?: ""
}
