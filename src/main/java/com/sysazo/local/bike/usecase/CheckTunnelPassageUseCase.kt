/*
 * Decides whether a route passes through a tunnel from the repository's avoid list for long enough
 * to count. execute walks the guide points in order, matches each point's road name to an avoid
 * entry, and looks up the point's link in the route. If that link is a tunnel, it adds the lengths
 * of the tunnel links that follow in a row. Totals build up per avoid entry across guide points,
 * and the first entry whose total reaches its minimum distance ends the search with its label.
 * Points with no matching name, negative or out-of-range indexes, or a non-tunnel link are
 * skipped.
 */
package com.sysazo.local.bike.usecase

import app.guidepoint.GuidePoint
import app.util8.getSubRouteLinks
import app.util8.getSubRoutes
import com.sysazo.components.routesearch.route.NTNvRouteLink
import com.sysazo.components.routesearch.route.NTNvRouteResult
import com.sysazo.local.bike.data.startupinfo.AvoidTunnel
import com.sysazo.local.bike.infra.AvoidTunnelRepository

/**
 * ルートに回避すべきトンネルが含まれるかを判定する。
 */
class CheckTunnelPassageUseCase(
    private val avoidTunnelRepository: AvoidTunnelRepository,
) {

    /**
     * matchedTunnelLabel is set only on the positive result; every negative return leaves it null.
     */
    data class Result(
        val hasAvoidableTunnel: Boolean,
        val matchedTunnelLabel: String? = null,
    )

    /**
     * @param guidePoints ルートに含まれる案内ポイント
     * @param routeResult 判定対象のルート
     */
    fun execute(guidePoints: List<GuidePoint>, routeResult: NTNvRouteResult): Result {
        val avoidTunnelList = avoidTunnelRepository.avoidTunnelList
        /**
         * With nothing to avoid, the route is never inspected.
         */
        if (avoidTunnelList.isEmpty()) return Result(hasAvoidableTunnel = false)

        /**
         * Built once so every guide point indexes the same lists; outer index is the sub-route
         * index, inner index the link index.
         */
        val subRouteLinks: List<List<NTNvRouteLink>> =
            routeResult.getSubRoutes().map { it.getSubRouteLinks() }
        val tunnelDistanceMap = mutableMapOf<AvoidTunnel, Int>()

        for (guidePoint in guidePoints) {
            // Only the first element of roadName is compared against the official road name.
            val officialRoadName = guidePoint.roadName?.first ?: continue
            // find takes the first entry with an equal name, so a later duplicate entry is never
            // matched.
            val matchedTunnel = avoidTunnelList.find { it.officialRoadName == officialRoadName }
                ?: continue

            val subRouteIndex = guidePoint.subRouteIndex
            val linkIndex = guidePoint.linkIndex
            if (subRouteIndex < 0 || linkIndex < 0) continue

            val links = subRouteLinks.getOrNull(subRouteIndex) ?: continue
            val nvLink = links.getOrNull(linkIndex) ?: continue
            if (!nvLink.ndkNvRouteLinkIsTunnel(nvLink.nativeHandle)) continue

            val consecutiveTunnelDistance = calculateConsecutiveTunnelDistance(
                links = links,
                startIndex = linkIndex,
            )
            // Example: minTunnelDistance 1000; one guide point yields 600, stored as 600; a later
            // point on the same entry yields 500, giving 1100 >= 1000, so it returns with that
            // label.
            val newDistance = (tunnelDistanceMap[matchedTunnel] ?: 0) + consecutiveTunnelDistance
            if (newDistance >= matchedTunnel.minTunnelDistance) {
                return Result(
                    hasAvoidableTunnel = true,
                    matchedTunnelLabel = matchedTunnel.label,
                )
            }
            // Only totals still below the threshold are stored, since reaching it has already
            // returned.
            tunnelDistanceMap[matchedTunnel] = newDistance
        }

        return Result(hasAvoidableTunnel = false)
    }

    /**
     * 指定インデックスから連続するトンネルリンクの合計距離を算出する。
     */
    private fun calculateConsecutiveTunnelDistance(links: List<NTNvRouteLink>, startIndex: Int): Int {
        var totalDistance = 0
        var index = startIndex
        // Stops at the end of this sub-route's links, so a tunnel run never continues into the
        // next sub-route.
        while (index < links.size) {
            val link = links[index]
            // Breaks at the first non-tunnel link; an out-of-range startIndex gives 0.
            if (!link.ndkNvRouteLinkIsTunnel(link.nativeHandle)) break
            totalDistance += link.ndkNvRouteLinkGetLength(link.nativeHandle)
            index++
        }
        return totalDistance
    }
}
