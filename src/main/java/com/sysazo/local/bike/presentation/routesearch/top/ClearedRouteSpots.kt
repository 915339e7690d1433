/*
 * Decides whether a route's spots differ from the cleared default of a current-location start and
 * an empty goal, and builds that default list.
 */
package com.sysazo.local.bike.presentation.routesearch.top

import com.sysazo.local.bike.infra.database.route.data.RouteSearchSpotType
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal
import com.sysazo.local.bike.infra.database.route.data.RouteSpotInserter
import com.sysazo.local.bike.infra.database.route.data.RouteSpotStart
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType

private const val CLEARED_SPOT_COUNT = 2

fun canClearRouteSpots(types: List<RouteSearchSpotType>): Boolean {
    // Inserter spots are ignored, so only start, goal and other non-inserter spots are counted.
    val spots = types.filter { it !is RouteSpotInserter }
    if (spots.size < CLEARED_SPOT_COUNT) return false
    // Three or more spots can never match the two-spot default, so clearing is allowed.
    if (spots.size > CLEARED_SPOT_COUNT) return true

    val start = spots.first()
    val goal = spots.last()
    val isClearedStart = start is RouteSpotStart && start.searchType == PeltaRiaType.CURRENT
    val isClearedGoal = goal is RouteSpotGoal && goal.isEmptySpot()
    // Returns false only when the list already equals the default; a named goal gives true.
    return !(isClearedStart && isClearedGoal)
}

fun createClearedRouteSpotTypes(): List<RouteSearchSpotType> =
    listOf(
        RouteSpotStart(peltaRiaType = PeltaRiaType.CURRENT),
        RouteSpotGoal(),
    )

// A spot is empty when it has neither a name nor a valid coordinate.
private fun RouteSearchSpotType.isEmptySpot(): Boolean =
    spot?.name.isNullOrEmpty() && spot?.coord?.isValid != true
