package com.sysazo.local.bike.data.route

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.routesearch.route.NTRouteSummary
import java.io.Serializable
import java.util.Date

/**
 * ルート概要.
 */
data class RouteSummary(
    val identifier: NTRouteSummary.RouteSearchIdentifier,
    val priority: RoutePriority,
    val displayPriority: RoutePriority?,
    val displayRouteNum: Int? = 1,
    val distance: Int,
    val cost: Int,
    val minute: Int,
    val departure: Date?,
    val arrival: Date?,
    val roads: List<String>,
    val chainList: List<NTGeoLocation>?,
    val isHighwayRoute: Boolean,
    val inOutIcList: List<RouteInOutIc>,
) : Serializable
