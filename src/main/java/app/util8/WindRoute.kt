/*
 * Helpers for bridge and road-structure sections along a route. A position is a sub-route index, a
 * link index within it and a coordinate index within that link, resolved through the lists of
 * non-null sub-routes and links. The functions build bridge sections with road names, and turn
 * positions into travel time, distance within a link, the coordinates between two positions, or
 * the link itself.
 */
package app.util8

import app.guidepoint.GuidePoint
import app.guidepoint.NamePair
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.components.routesearch.route.NTNvRouteLink
import com.sysazo.components.routesearch.route.NTNvRouteResult
import com.sysazo.local.bike.data.winddisaster.RoadStructSection
import com.sysazo.local.bike.data.winddisaster.RoadStructType
import com.sysazo.local.bike.data.winddisaster.WindRoutePosition
import com.sysazo.components.common.location.NTGeoLocation

fun findRoadNameAt(
    subRouteIndex: Int,
    linkIndex: Int,
    guidePoints: List<GuidePoint>
): NamePair? {
    // 対象位置以前に存在するガイド地点リストの中から最後尾の要素を探す
    var target: GuidePoint? = null
    // The list is scanned from the end, and points on later sub-routes are passed over. With
    // points in route order, e.g. (0,5), (1,2), (1,8) and a target of (1,4), the scan skips (1,8)
    // and picks (1,2).
    for (iterator in guidePoints.asReversed()) {
        when {
            iterator.subRouteIndex < subRouteIndex -> {
                target = iterator
                break
            }
            iterator.subRouteIndex == subRouteIndex -> {
                if (iterator.linkIndex <= linkIndex) {
                    target = iterator
                    break
                }
            }
        }
    }
    // Null when the list is empty or no point lies at or before the position.
    return target?.roadName
}

fun buildRoadStructSection(
    links: List<NTNvRouteLink>,
    subRouteIndex: Int,
    startLinkIndex: Int,
    endLinkIndex: Int,
    level: Int,
    roadName: NamePair? // 道路名
): RoadStructSection {
    val link = links.getOrNull(endLinkIndex)
    val coordIndex =
        if (link != null) {
            // The end position points at the end link's last coordinate, so a link with 6
            // coordinates gives index 5; a missing link gives 0.
            link.ndkNvRouteLinkGetCoordNum(link.nativeHandle) - 1
        } else {
            0
        }
    return RoadStructSection(
        RoadStructType.BRIDGE,
        null,
        WindRoutePosition(subRouteIndex.toLong(), startLinkIndex.toLong(), 0L),
        WindRoutePosition(
            subRouteIndex.toLong(), endLinkIndex.toLong(),
            coordIndex.coerceAtLeast(0).toLong()
        ),
        level,
        roadName.getRoadNameSet(),
        roadName?.second?.takeIf { it.isNotEmpty() }
    )
}

/**
 * Takes the second name, then the first, drops empty ones and merges duplicates. A null pair or
 * two empty names give an empty set.
 */
fun NamePair?.getRoadNameSet(): Set<String> =
    (this?.let { listOf(it.second, it.first) } ?: emptyList())
        .filter { it.isNotEmpty() }
        .toSet()

fun NTNvRouteResult.getTransitTimeToPosition(position: WindRoutePosition): Int? =
    if (position.isValid()) {
        // Time is measured from the route start (sub-route 0, link 0) to the position's link, and
        // a result of -1 becomes null.
        computeTransitTimeToRouteIndex(
            0,
            0,
            position.subRouteIndex.toInt(),
            position.linkIndex.toInt()
        ).takeIf { routeTime ->
            routeTime != -1
        }
    } else {
        null
    }

fun NTNvRouteResult.getDistanceToPosition(position: WindRoutePosition): Int? =
    findLinkAtPosition(position)?.let { link ->
        val coordIndex = position.coordIndex.toInt()
        // Only the distance from the link's first coordinate is summed, one step at a time: index
        // 0 gives 0, and index 2 gives d(0,1)+d(1,2). An index outside the link's coordinate
        // count, or a missing link, gives null.
        if (coordIndex in 0 until
            link.ndkNvRouteLinkGetCoordNum(link.nativeHandle)
        ) {
            (1..coordIndex).fold(0) { totalDistance, index ->
                totalDistance +
                    NTLocationUtil.getDistance(
                        link.getCoordLocation(index - 1),
                        link.getCoordLocation(index)
                    )
            }
        } else {
            null
        }
    }

fun NTNvRouteResult.getCoordsBetween(
    start: WindRoutePosition,
    end: WindRoutePosition
): List<NTGeoLocation> {
    // Invalid positions, or a start ordered after the end by WindRoutePosition's comparison, give
    // an empty list.
    if (!(start.isValid() && end.isValid() && start <= end)) {
        return emptyList()
    }
    val list = mutableListOf<NTGeoLocation>()
    getSubRoutes().map { subRoute ->
        subRoute.getSubRouteLinks()
    }.apply {
        val firstSubRouteIndex = start.subRouteIndex
        val lastSubRouteIndex = end.subRouteIndex
        // Sub-routes missing from the list are skipped. The first sub-route starts at
        // start.linkIndex, the last stops at end.linkIndex, and any sub-route in between
        // contributes all its links.
        for (subRouteIndex in firstSubRouteIndex..lastSubRouteIndex) {
            getOrNull(subRouteIndex.toInt())?.also { subRouteLinks ->
                // 先頭インデックス
                val firstLinkIndex =
                    if (subRouteIndex == start.subRouteIndex) {
                        start.linkIndex.toInt()
                    } else {
                        0
                    }
                // 末尾インデックス
                val lastLinkIndex =
                    if (subRouteIndex == end.subRouteIndex) {
                        end.linkIndex.toInt()
                    } else {
                        subRouteLinks.lastIndex
                    }
                for (linkIndex in firstLinkIndex..lastLinkIndex) {
                    subRouteLinks.getOrNull(linkIndex)?.also { link ->
                        val linkHandle = link.nativeHandle
                        val isFirst =
                            subRouteIndex == start.subRouteIndex
                                && linkIndex == start.linkIndex.toInt()
                        val isLast =
                            subRouteIndex == end.subRouteIndex
                                && linkIndex == end.linkIndex.toInt()
                        // リンク内の開始座標のインデックス
                        val firstCoordIndex =
                            if (isFirst) {
                                start.coordIndex.toInt()
                            } else {
                                0
                            }
                        // リンク内の終端座標のインデックス
                        val lastCoordIndex =
                            if (isLast) {
                                end.coordIndex.toInt()
                            } else {
                                link.ndkNvRouteLinkGetCoordNum(linkHandle) - 1
                            }
                        // A link is skipped entirely if its range is inverted or runs past its
                        // coordinate count, e.g. end.coordIndex 7 on a link with 5 coordinates.
                        if (firstCoordIndex <= lastCoordIndex &&
                            lastCoordIndex < link.ndkNvRouteLinkGetCoordNum(linkHandle)
                        ) {
                            for (coordIndex in firstCoordIndex..lastCoordIndex) {
                                list.add(link.getCoordLocation(coordIndex))
                            }
                        }
                    }
                }
            }
        }
    }
    return list
}

fun NTNvRouteResult.findLinkAtPosition(
    position: WindRoutePosition
): NTNvRouteLink? {
    // An out-of-range sub-route or link index gives null.
    return getSubRoutes().getOrNull(position.subRouteIndex.toInt())
        ?.getSubRouteLinks()
        ?.getOrNull(position.linkIndex.toInt())
}

fun NTNvRouteLink.matchesRoadStructType(type: RoadStructType) =
    this.let { link ->
        val linkHandle = link.nativeHandle
        // Tunnel checks only the tunnel flag, while bridge accepts either a bridge or a viaduct
        // link. Because this when is an expression, it must cover every RoadStructType.
        when (type) {
            RoadStructType.TUNNEL -> {
                link.ndkNvRouteLinkIsTunnel(linkHandle)
            }
            RoadStructType.BRIDGE -> {
                (link.ndkNvRouteLinkIsBridge(linkHandle)
                    || link.ndkNvRouteLinkIsViaduct(linkHandle))
            }
        }
    }

val WIND_SPEED_LEVELS = listOf(15, 25, 35)
