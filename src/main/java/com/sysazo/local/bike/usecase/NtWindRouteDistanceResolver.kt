/*
 * Computes the route distance in meters between two wind-route positions on a single route search
 * result. It asks the route result for the distance between the two positions' sub-route and link
 * indices, then adjusts it by each position's own distance from getDistanceToPosition. Any invalid
 * position, unreachable section or missing position distance yields Int.MAX_VALUE rather than an
 * error.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.components.routesearch.route.NTNvRouteResult
import com.sysazo.local.bike.data.winddisaster.WindRoutePosition
import app.util8.getDistanceToPosition

/**
 * Value that computeDistanceToRouteIndex returns when the target section cannot be reached from
 * the source.
 */
private const val INVALID_DISTANCE = -1

/**
 * ルート検索結果から、2地点間のルート上の距離を算出するクラス
 *
 *  distance(from, to) := computeDistanceToRouteIndex(from, to) + getDistanceToPosition(to) - getDistanceToPosition(from)
 *  (負の値になる場合は0とする)
 */
class NtWindRouteDistanceResolver(
    private val routeResult: NTNvRouteResult,
) : WindRouteDistanceResolver {

    @Suppress("ReturnCount")
    override fun distanceMeter(
        from: WindRoutePosition,
        to: WindRoutePosition,
    ): Int {
        // Int.MAX_VALUE is the single "no usable distance" result, so callers comparing distances
        // treat these cases as infinitely far.
        if (!from.isValid() || !to.isValid()) return Int.MAX_VALUE
        val computeDistanceToRouteIndex = routeResult.computeDistanceToRouteIndex(
            from.subRouteIndex.toInt(),
            from.linkIndex.toInt(),
            to.subRouteIndex.toInt(),
            to.linkIndex.toInt(),
        )
        // computeDistanceToRouteIndexにより到達不可能な区間と判定されていた場合
        if (computeDistanceToRouteIndex == INVALID_DISTANCE) return Int.MAX_VALUE

        // A null from either lookup also ends in Int.MAX_VALUE, so a partial sum is never
        // returned.
        val fromEdgeDistance = routeResult.getDistanceToPosition(from) ?: return Int.MAX_VALUE
        val toEdgeDistance = routeResult.getDistanceToPosition(to) ?: return Int.MAX_VALUE
        // Example: toEdgeDistance 120, index distance 500, fromEdgeDistance 80 gives 540; if from
        // lies past to on the same link, e.g. 0 + 30 - 80 = -50, the result is clamped to 0.
        return (toEdgeDistance + computeDistanceToRouteIndex - fromEdgeDistance).coerceAtLeast(0)
    }
}
