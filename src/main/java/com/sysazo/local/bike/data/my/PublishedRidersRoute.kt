/*
 * Holds one route record with its origin and destination names and integer coordinates; the last
 * four properties default to null, so callers may leave them out.
 */
package com.sysazo.local.bike.data.my

data class PublishedRidersRoute(
    val publicRouteId: String,
    val routeKey: Long,
    val title: String,
    val roadNames: String?,
    val memo: String?,
    val destName: String,
    val destLat: Int,
    val destLon: Int,
    val orgName: String,
    val orgLat: Int,
    val orgLon: Int,
    val s3Location: String,
    val author: String?,
    val isPublic: Boolean,
    val isOwner: Boolean,
    val displacementCc: Int? = null,
    val favoritesCount: Int? = null,
    val updatedAt: String? = null,
    val shapePointsId: String? = null,
)
