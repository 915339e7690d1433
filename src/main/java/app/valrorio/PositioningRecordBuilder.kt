/*
 * Builds positioning log records and flattens statistics. buildRecord copies a positioning result,
 * and its map-match data when present, into a PositioningResult. When route matching reports
 * on-route, it swaps in the route-matched location and direction. It then fills an
 * NTSelroRixRouteMatchResult from the optional route-match result and bundles both with the time
 * and an optional JSON debug string. statisticsToFloats packs statistic data into a fixed
 * eight-value array.
 */
package app.valrorio

import app.positioning.log.FloorInfo
import app.positioning.log.PositioningResult
import app.positioning.log.PositioningResultLogData
import app.positioning.log.NTSelroRixRouteMatchResult
import app.positioning.log.RouteType
import com.sysazo.components.positioning2.location.LocationResult2
import com.sysazo.components.positioning2.location.NTPositioningResult
import com.sysazo.components.positioning2.location.NTRouteMatchResult
import com.sysazo.components.positioning2.location.NTStatisticAnalyzeData
import json.JsonMapperBuilder

object PositioningRecordBuilder {
    @JvmStatic
    fun buildRecord(
        time: Long,
        positioningResult: NTPositioningResult,
        mmResult: NTRouteMatchResult?,
        routeType: RouteType,
        withDebugLog: Boolean
    ): PositioningResultLogData {
        // With debug logging on, the JSON is rewritten so each nested object value becomes a
        // one-element array. For example, {"a":{"x":1},"b":2} becomes {"a":[{"x":1}],"b":2}, and
        // {"a":{"x":1}} becomes {"a":[{"x":1}]} through the "}}" replacement.
        val debugLog = if (withDebugLog) {
            JsonMapperBuilder().apply { excluder = excluder.clone().apply { c = true } }
                .build().toJson(positioningResult)
                .replace(":{", ":[{")
                .replace("},\"", "}],\"")
                .replace("}}", "}]}")
        } else null

        val positioning = PositioningResult()
        positioning.mapMatchEnabled = positioningResult.hasMapMatchResult()
        // Map-match fields are filled only when a map-match result exists; otherwise they keep the
        // PositioningResult defaults.
        positioningResult.mapMatchResult?.let { mm ->
            positioning.onLinkState = mm.onLinkState.code
            positioning.meshId = mm.meshId
            positioning.linkId = mm.linkId
            positioning.distFromStartNode = mm.distFromRoadLinkStartNode
            positioning.roadType = mm.roadType.VALUE
            positioning.linkAttribute = mm.linkType.code
            positioning.linkAttribute2 = mm.linkType2.code
            positioning.tollRoadType = mm.linkTollType.code
            positioning.changeRoadResult = mm.changeRoadResult.code
        }
        positioning.location = positioningResult.location
        positioning.direction = positioningResult.direction
        positioning.velocity = positioningResult.velocity
        positioning.isStopped = positioningResult.movingState == NTPositioningResult.MovingState.STOP
        if (positioningResult.mfVersion != null) {
            positioning.mapVersion = positioningResult.mfVersion.versionStr
        }
        // Picks the FloorInfo whose value equals the cache-state code, falling back to NONE when
        // no entry matches.
        positioning.currentMeshCache =
            FloorInfo.values().firstOrNull { it.value == positioningResult.cacheState.code }
                ?: FloorInfo.NONE

        positioning.usingCradle = positioningResult.isUseCradle

        var errorCode = positioningResult.errorCode
        val errorDetailCode = positioningResult.errorDetailCode
        // If no ResultCode has this code, errorCode stays as reported.
        LocationResult2.ResultCode.values()
            .firstOrNull { it.code == errorCode }?.let { result ->
                // For these result codes the detail code is reported with bit 30 set
                when (result.ordinal) {
                    // The detail code replaces the error code. For example, detail 0x15 becomes
                    // 0x40000015, and a detail already carrying that bit is unchanged.
                    7, 8, 9, 10, 11, 12, 13, 14 -> {
                        errorCode = errorDetailCode or 0x40000000
                    }
                    else -> {}
                }
            }
        positioning.errorCode = errorCode
        positioning.altitude = positioningResult.altitude
        positioning.accelerationFront = positioningResult.forwardAcceleration
        positioning.accelerationSideWays = positioningResult.lateralAcceleration

        // This must follow the earlier location and direction assignments, since it overrides them
        // only for ONROUTE or TEMPONROUTE.
        if (null != mmResult && (mmResult.onRouteState == NTRouteMatchResult.OnRouteState.ONROUTE
                    || mmResult.onRouteState == NTRouteMatchResult.OnRouteState.TEMPONROUTE)
        ) {
            positioning.location = mmResult.location
            positioning.direction = mmResult.direction
        }

        val routeMatchResult = NTSelroRixRouteMatchResult()
        routeMatchResult.routeType = routeType
        // Without a route-match result, only routeType is set on the record.
        if (mmResult != null) {
            routeMatchResult.onRouteState = mmResult.onRouteState.code
            routeMatchResult.subRouteIndex = mmResult.subRouteIndex
            routeMatchResult.linkArrayIndex = mmResult.linkArrayIndex
            routeMatchResult.shapePointIndex = mmResult.coordBIndex
            if (null !== mmResult.mfVersion) {
                routeMatchResult.mapVersion = mmResult.mfVersion.versionStr
            }
            routeMatchResult.meshId = mmResult.meshId
            routeMatchResult.linkId = mmResult.linkId
            routeMatchResult.distanceToNextNode = mmResult.remainDistance
            routeMatchResult.distanceToNextShapePoint = mmResult.remainDistanceToCoordB
            routeMatchResult.isMMValid = mmResult.isMMValid
        }
        // debugLog is null when withDebugLog is false.
        return PositioningResultLogData(time, positioning, routeMatchResult, debugLog)
    }

    @JvmStatic
    fun statisticsToFloats(index: Int, analyzeData: NTStatisticAnalyzeData): FloatArray {
        // Fixed order: index, validity as 1 or 0, max, min, median, average, deviate,
        // deviateDeviate. A valid entry at index 3 starts 3.0, 1.0.
        return floatArrayOf(
            index.toFloat(),
            if (analyzeData.isValid) 1.0f else 0.0f,
            analyzeData.max,
            analyzeData.min,
            analyzeData.median,
            analyzeData.average,
            analyzeData.deviate,
            analyzeData.deviateDeviate
        )
    }
}
