/*
 * Converts route beans into domain route objects. A bean is copied field by field into
 * PublishedRidersRoute. A share response becomes a route, with the response's owner flag, or a
 * route paired with its detail.
 */
package com.sysazo.local.bike.data.my

fun PublishedRidersRouteBean.toPublishedRidersRoute(): PublishedRidersRoute {
    return PublishedRidersRoute(
        publicRouteId,
        routeKey,
        title,
        roadNames,
        memo,
        destName,
        destLat,
        destLon,
        orgName,
        orgLat,
        orgLon,
        s3Location,
        author,
        isPublic,
        isOwner,
        displacementCc,
        favoritesCount,
        updatedAt,
        shapePointsId
    )
}

fun PublishedRidersRouteShareResponse.toPublishedRidersRoute(): PublishedRidersRoute? {
    // Returns null when the response has no route. The response's isOwner replaces whatever the
    // bean carried.
    return route?.toPublishedRidersRoute()?.copy(isOwner = isOwner)
}

fun PublishedRidersRouteShareResponse.toPublishedRidersRouteWithDetail(): PublishedRidersRouteWithDetail? {
    // A missing route makes the whole result null, even when routeDetail is present.
    val route = toPublishedRidersRoute() ?: return null
    return PublishedRidersRouteWithDetail(
        route,
        routeDetail
    )
}
