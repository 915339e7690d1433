/*
 * Pairs a published route with its detail, which may be absent.
 */
package com.sysazo.local.bike.data.my

data class PublishedRidersRouteWithDetail(
    val route: PublishedRidersRoute,
    val routeDetail: RidersRouteDetail?,
)
