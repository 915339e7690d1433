/*
 * Derives display and guidance data from a GuidePoint: toll charge details, the road name to show,
 * signboard and highway checks, and the signal locations to mark, which depend on whether
 * navigation is running.
 */
package app.util8

import app.guidepoint.GuidePointCache
import app.carlocation.RoadType
import app.guidepoint.GuidePoint
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.route.ChargeDetailData
import com.sysazo.local.bike.presentation.ridemode.SignalSpotListSupplier

fun GuidePoint.getChargeDetail(): ChargeDetailData? {
    // Null without lane info; the flag is true unless every lane has type 1, e.g. types 1,1,2 give
    // true, and zero lanes give false.
    return this.tollGateLaneInfo?.let { laneInfo ->
        ChargeDetailData(
            this.roadName.first,
            this.tollGateInfo?.fee ?: 0,
            (0 until laneInfo.laneNum).map { label ->
                this.tollGateLaneInfo?.getLaneType(label)
            }.all { laneType ->
                laneType == 1
            }.not()
        )
    }
}

val GuidePoint.displayRoadName: String
    get() = roadName.second.takeIf { displayName ->
        displayName.isNotEmpty()
    } ?: roadName.first

val GuidePoint.hasSignboardImage: Boolean
    get() = signboardImageId > 0

val GuidePoint.isHighwayToHighway: Boolean
    get() {
        return inRoadType == RoadType.HIGHWAY && outRoadType == RoadType.HIGHWAY
    }

fun GuidePoint.getSignalSpots(isNavigating: Boolean): List<NTGeoLocation> {
    @Suppress("UNCHECKED_CAST")
    val signalSpots = getOrLoad("SignalSpotList", SignalSpotListSupplier(this) as GuidePointCache.Loader<List<NTGeoLocation>>, emptyList()).toMutableList()

    return when {
        // Outside navigation only this point's own location counts, and only if it has a signal.
        !isNavigating -> {
            when {
                this.hasSignal() -> listOf(this.location)
                else -> emptyList()
            }
        }
        this.isHighwayToHighway -> {
            when {
                this.hasSignal() -> {
                    signalSpots.add(this.location)
                    signalSpots
                }
                else -> emptyList()
            }
        }
        else -> signalSpots
    }
}

/**
 * Builds the whole list just to test emptiness, so it also runs the cache lookup.
 */
fun GuidePoint.hasSignalSpots(isNavigating: Boolean) = getSignalSpots(isNavigating).isNotEmpty()
