/*
 * Reads origin, destination and timing data out of a route search result store. Native times
 * arrive in seconds, with -1 meaning unknown, and are turned into Date values. Pass times add a
 * guide point's travel time to the departure time. viaPassTimes walks the via points one by one
 * and holds the guidance result's lock only for each native call.
 */
package app.util8

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.routesearch.route.RouteResultStore
import java.util.Calendar
import java.util.Date

internal val RouteResultStore.originName: String?
    get() = routeSection?.originSpot?.getDisplayName()

internal val RouteResultStore.originLocation: NTGeoLocation?
    get() = routeSection?.originSpot?.locationList?.get(0)?.location

internal val RouteResultStore.departureTime: Date?
    get() = routeResult?.routeSummary
        ?.let { it.ndkNvRouteSummaryGetDepartureTime(it.nativeHandle) }
        ?.takeUnless { it == -1L }
        ?.times(1000)
        ?.let { Date(it) }

internal val RouteResultStore.arrivalTime: Date?
    get() = routeResult?.routeSummary
        ?.let { it.ndkNvRouteSummaryGetArrivalTime(it.nativeHandle) }
        ?.takeUnless { it == -1L }
        ?.times(1000)
        ?.let { Date(it) }

internal val RouteResultStore.destinationName: String?
    get() = routeSection?.destinationSpot?.getDisplayName()

internal val RouteResultStore.destinationLocation: NTGeoLocation?
    get() = routeSection?.destinationSpot?.locationList?.get(0)?.location

/**
 * Starts from the departure time, or from the current time when that is unknown.
 */
internal fun RouteResultStore.getPassTime(index: Int): Date = CalendarFactory.create(departureTime ?: Date())
    .apply {
        guidanceResult.run {
            // ロックできない場合は -1
            if (acquire()) {
                ndkNvGuidanceResultGetGpTravelTime(nativePointer, -1, index).also { release() }
            } else {
                -1
            }
        }
            .let {
                // Travel time in seconds is truncated to whole minutes: 150 becomes 2, and the -1
                // lock fallback becomes 0, which leaves the start time unchanged.
                add(Calendar.MINUTE, it / 60)
            }
    }
    .time

internal val RouteResultStore.viaPassTimes: List<Date>?
    get() = guidanceResult?.let {
        val indices = mutableListOf<Int>()
        var index = 0
        // 次の経由地の GP インデックスを -1 になるまで辿る
        while (index != -1) {
            // Each call asks for the via point after the current index, and a failed lock also
            // yields -1 and ends the loop. For example, answers 5, 12, -1 give two pass times.
            index = guidanceResult.run {
                if (acquire()) {
                    ndkNvGuidanceResultGetNextViaGpIndex(nativePointer, index).also { release() }
                } else {
                    -1
                }
            }
            if (index >= 0) {
                indices.add(index)
            }
        }
        indices.map { getPassTime(it) }
    }
