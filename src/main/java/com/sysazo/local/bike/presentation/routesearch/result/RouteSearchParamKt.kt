/*
 * Converts between route result locations and display rows for touring-road spots. The expand
 * functions turn each (location, TouringRoadSpotInfo?) row into route locations. They order the
 * spot coordinate and the road end coordinate by distance to a neighbouring point, and give the
 * end-coordinate copy the exit suffix. foldTouringRoadLocations reverses this by pairing adjacent
 * points with the same touringRoadId into one row plus its end coordinate. withoutVirtualSpots
 * drops virtual points and moves their section priority onto the next real one.
 */
@file:JvmName("RouteSearchParamKt")

package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.infra.database.route.data.TouringRoadSpotInfo
import app.util8.distanceTo
import app.util8.isMatching

private const val TOURING_ROAD_EXIT_SUFFIX = " 出口"

/**
 * Spot rows become two copies of loc, one at its own coordinate and one at ti.endCoord. When the
 * row is not the first, their order is decided against previous, the last point already expanded.
 * Otherwise it is decided against next, the following unexpanded row.
 */
private fun expandTouringRoadRow(
    rowIndex: Int,
    loc: RouteResultLocation,
    ti: TouringRoadSpotInfo?,
    previous: RouteResultLocation?,
    next: RouteResultLocation?,
    hydrateStartTwoPointExpansion: Boolean = false,
): List<RouteResultLocation> {
    return when (ti) {
        null -> listOf(loc)
        else -> {
            val originalCoord = Coord(loc.latMillSec, loc.lonMillSec)
            val endCoord = ti.endCoord
            val isFirst = rowIndex == 0
            when {
                !isFirst && previous != null -> {
                    // 先頭以外: 直前点に近い座標を先の点として2点に分割
                    val prevCoord = Coord(previous.latMillSec, previous.lonMillSec)
                    // Ties favour the original coordinate. Example: original 5 and end 8 from prev
                    // gives [original, virtual, with priority] then [end, real, exit-named, no
                    // priority]. Swapped distances give [end, virtual, exit-named, with priority]
                    // then [original, real].
                    val exitIsCloser = originalCoord.distanceTo(prevCoord) <= endCoord.distanceTo(prevCoord)
                    val finalCoord = if (exitIsCloser) endCoord else originalCoord
                    listOf(
                        expandedLocation(isFirst, loc, ti, if (exitIsCloser) originalCoord else endCoord, isViaPoint = true, isExit = !exitIsCloser),
                        expandedLocation(isFirst, loc, ti, finalCoord, isViaPoint = false, isExit = exitIsCloser),
                    )
                }
                else -> {
                    // 先頭などで直前点がない場合は次点を知っているので、近い座標を終点として使う
                    val nextCoord = next?.let { Coord(it.latMillSec, it.lonMillSec) }
                    // With no next row this is false, giving [original, real] then [end, virtual,
                    // exit-named]. If the original is strictly nearer next, the order becomes
                    // [end, real, exit-named] then [original, virtual]. In row 0 both copies keep
                    // the priority.
                    val nextIsCloser = nextCoord != null && endCoord.distanceTo(nextCoord) > originalCoord.distanceTo(nextCoord)
                    val finalCoord = if (nextIsCloser) originalCoord else endCoord
                    // With hydrateStartTwoPointExpansion both copies stay real, so
                    // withoutVirtualSpots keeps both.
                    val middleIsViaPoint = !hydrateStartTwoPointExpansion
                    listOf(
                        expandedLocation(isFirst, loc, ti, if (nextIsCloser) endCoord else originalCoord, isViaPoint = false, isExit = nextIsCloser),
                        expandedLocation(isFirst, loc, ti, finalCoord, isViaPoint = middleIsViaPoint, isExit = !nextIsCloser, isTerminal = true),
                    )
                }
            }
        }
    }
}

// 展開した1点分の経由地を作る。区間優先度は終端側の点にだけ残す。
private fun expandedLocation(
    isFirst: Boolean,
    loc: RouteResultLocation,
    ti: TouringRoadSpotInfo,
    displayCoord: Coord,
    isViaPoint: Boolean,
    isExit: Boolean,
    isTerminal: Boolean = isViaPoint != isFirst,
): RouteResultLocation {
    // isTerminal defaults to isViaPoint != isFirst. After row 0 only the virtual copy keeps
    // sectionPriority, while in row 0 the real copy keeps it.
    return loc.copy(
        if (isExit) touringRoadExitName(loc.name) else loc.name,
        displayCoord.lat,
        displayCoord.lon,
        null,
        sectionPriority = loc.sectionPriority.takeIf { isTerminal },
        isVirtualSpot = isViaPoint,
        touringRoadId = ti.touringRoadId,
    )
}

/**
 * (表示行, TouringRoadSpotInfo?) のペア列を経由地リストへ戻す。
 * スポット行は [通過点, 終点(出口)] の2点に展開される。
 */
fun List<Pair<RouteResultLocation, TouringRoadSpotInfo?>>.expandTouringRoadLocations(): List<RouteResultLocation> {
    val result = mutableListOf<RouteResultLocation>()
    // previous is read before this row is added, so it is the prior row's last expanded point;
    // next is the following row's location before expansion.
    forEachIndexed { rowIndex, (loc, ti) ->
        result.addAll(
            expandTouringRoadRow(
                rowIndex = rowIndex,
                loc = loc,
                ti = ti,
                previous = result.lastOrNull(),
                next = getOrNull(rowIndex + 1)?.first,
            )
        )
    }
    return result
}

/**
 * 希望道路IDに該当するスポット行を区間として記録しながら、ペア列を経由地リストへ展開する。
 */
fun List<Pair<RouteResultLocation, TouringRoadSpotInfo?>>.expandWithPreferredTourismRoads(
    preferredRoadIds: Collection<Int>,
): PreferredTourismRoadExpansion {
    val expanded = mutableListOf<RouteResultLocation>()
    val sections = mutableListOf<PreferredTourismRoadSection>()

    // Missing spot info, non-numeric IDs and IDs outside preferredRoadIds give null, so the row
    // takes the ordinary expansion.
    fun preferredRoadId(pair: Pair<RouteResultLocation, TouringRoadSpotInfo?>): Int? = pair.second
        ?.touringRoadId
        ?.toIntOrNull()
        ?.takeIf { it in preferredRoadIds }

    forEachIndexed { rowIndex, row ->
        val (loc, ti) = row
        val preferredId = preferredRoadId(row)
        val previous = expanded.lastOrNull()
        when {
            preferredId == null || ti == null -> {
                expanded.addAll(
                    expandTouringRoadRow(
                        rowIndex = rowIndex,
                        loc = loc,
                        ti = ti,
                        previous = previous,
                        next = getOrNull(rowIndex + 1)?.first,
                    )
                )
            }
            // Sections start at expanded.size here but at lastIndex below. For example, rows 0 and
            // 1 on preferred road 5 give sections at 0 and 1, with row 0 filling indices 0 and 1
            // and row 1 adding index 2.
            rowIndex == 0 || previous == null -> {
                // 先頭希望点は前座標を持たないので、既存展開と同じく次点で出口/終点を判断する。
                sections += PreferredTourismRoadSection(expanded.size, listOf(preferredId))
                expanded.addAll(
                    expandTouringRoadRow(
                        rowIndex = rowIndex,
                        loc = loc,
                        ti = ti,
                        previous = previous,
                        next = getOrNull(rowIndex + 1)?.first,
                        hydrateStartTwoPointExpansion = true,
                    )
                )
            }
            else -> {
                // 直前点から遠い側の座標で1行だけ追加する
                val prevCoord = Coord(previous.latMillSec, previous.lonMillSec)
                val cur = Coord(loc.latMillSec, loc.lonMillSec)
                // Ties count as the spot being nearer, so the exit-named end coordinate is added.
                val exit = cur.distanceTo(prevCoord) <= ti.endCoord.distanceTo(prevCoord)
                val end = if (exit) ti.endCoord else cur
                sections += PreferredTourismRoadSection(expanded.lastIndex, listOf(preferredId))
                expanded.add(
                    loc.copy(
                        if (exit) touringRoadExitName(loc.name) else loc.name,
                        end.lat,
                        end.lon,
                        null,
                        isVirtualSpot = false,
                        touringRoadId = ti.touringRoadId,
                    )
                )
            }
        }
    }

    return PreferredTourismRoadExpansion(expanded, sections)
}

/**
 * Adjacent locations merge when they share the same non-null touringRoadId and differ in
 * isVirtualSpot, or are both real at index 0. The merged row is one non-virtual row at the start
 * point, plus TouringRoadSpotInfo holding the end point's coordinate. Any other location becomes
 * (location, null), and a merged pair consumes both indices.
 */
fun List<RouteResultLocation>.foldTouringRoadLocations(): List<Pair<RouteResultLocation, TouringRoadSpotInfo?>> {
    val result = mutableListOf<Pair<RouteResultLocation, TouringRoadSpotInfo?>>()
    var i = 0
    while (i < size) {
        val exit = get(i)
        val next = getOrNull(i + 1)
        val roadId = exit.touringRoadId

        // 先頭2行がどちらも仮想スポットでなければ、同じIDのときにまとめる対象にする。
        val shouldDrawIntoNextRow = i == 0 && !exit.isVirtualSpot && next != null && !next.isVirtualSpot
        // 同一IDの仮想スポット/実スポットのペアだけを1スポットにまとめる。
        val canFoldRoadPair = roadId != null &&
            next != null &&
            next.touringRoadId == roadId &&
            (exit.isVirtualSpot != next.isVirtualSpot || shouldDrawIntoNextRow)

        if (!canFoldRoadPair) {
            result.add(exit to null)
            i++
            continue
        }
        val viaPoint = if (exit.isVirtualSpot) next else exit
        val exitPoint = if (exit.isVirtualSpot) exit else next
        // Example: [virtual 'A' at the spot, real 'A 出口' at the road end] gives viaPoint 'A 出口'.
        // viaFirst is then true, and the row is 'A' at the spot coordinate with endCoord at the
        // road end.
        val viaFirst = viaPoint.name.endsWith(TOURING_ROAD_EXIT_SUFFIX) && !exitPoint.name.endsWith(TOURING_ROAD_EXIT_SUFFIX)
        val startPoint = if (viaFirst) exitPoint else viaPoint
        val endPoint = if (viaFirst) viaPoint else exitPoint
        val spotName = if (viaFirst) touringRoadBaseName(viaPoint.name) else viaPoint.name

        // 2点を、表示用の1スポット行と終点座標にまとめる。
        result.add(
            startPoint.copy(
                name = spotName,
                type = viaPoint.type,
                sectionPriority = exitPoint.sectionPriority ?: viaPoint.sectionPriority,
                isVirtualSpot = false,
            ) to TouringRoadSpotInfo(
                touringRoadId = roadId,
                endCoord = Coord(endPoint.latMillSec, endPoint.lonMillSec),
            )
        )
        i += 2
    }
    return result
}

/**
 * Compares only the two coordinates, through isMatching.
 */
fun RouteResultLocation.isSameCoord(other: RouteResultLocation) =
    Coord(latMillSec, lonMillSec).isMatching(Coord(other.latMillSec, other.lonMillSec))

// 合流した単一行スポット名の基準名。「北山SSスマートIC 出口」→「北山SSスマートIC」
private fun touringRoadBaseName(name: String) = name.removeSuffix(TOURING_ROAD_EXIT_SUFFIX)

/**
 * Names the end-coordinate copy during expansion; folding strips the suffix again.
 */
fun touringRoadExitName(name: String) = when {
    // Already-suffixed names are kept as is, so repeated calls never double the suffix:
    // "A" becomes "A 出口" only once.
    name.endsWith(TOURING_ROAD_EXIT_SUFFIX) -> name
    else -> "$name$TOURING_ROAD_EXIT_SUFFIX"
}

/**
 * 仮想スポットを除外し、その区間優先度を次の経由地へ引き継ぐ。
 */
fun List<RouteResultLocation>.withoutVirtualSpots(): List<RouteResultLocation> {
    val result = mutableListOf<RouteResultLocation>()
    var pendingPriority: RoutePriority? = null
    for (loc in this) {
        if (loc.isVirtualSpot) {
            // A later virtual priority overwrites an earlier one, and null leaves it in place;
            // [virtual p1, virtual null, real null] gives [real p1].
            loc.sectionPriority?.let { pendingPriority = it }
        } else {
            result += loc.copy(
                sectionPriority = loc.sectionPriority ?: pendingPriority,
            )
            // Each carried priority reaches one real location; priorities from trailing virtual
            // spots are dropped.
            pendingPriority = null
        }
    }
    return result
}
