/*
 * Converts route data between app models and plain strings or loosely typed values. It derives a
 * priority from per-point priorities, maps time basis values to DEPARTURE or ARRIVAL, and reads
 * one coordinate from a lat/lng string. It also coerces loose values to numbers and booleans,
 * copies beans into MyRoute and FavoriteRoute, and parses priority strings.
 */
package com.sysazo.local.bike.data.my

import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.route.RouteTimeBasis
import java.util.Locale

// The priority shared by every point after the first, unless it is RECOMMEND or the points differ.
internal fun List<RidersRouteDetailPoint>.uniformIndividualPriority(): Int? =
    drop(1)
        .map { it.individualPriority }
        .let { priorities ->
            priorities.firstOrNull()
                ?.takeIf { priority -> priority != RoutePriority.RECOMMEND.id }
                ?.takeIf { priority -> priorities.all { value -> value == priority } }
        }

/**
 * Yields a priority only when every point after the first shares one non-RECOMMEND id, findById
 * knows that id and isRestorableOverallPriority accepts it; a list of zero or one point gives
 * null.
 */
internal fun List<RidersRouteDetailPoint>.restorableOverallPriority(): RoutePriority? =
    uniformIndividualPriority()
        ?.let { RoutePriority.findById(it) }
        ?.takeIf { RoutePriority.isRestorableOverallPriority(it) }

internal fun RouteTimeBasis.toRidersBasis(): String =
    when (this) {
        RouteTimeBasis.START -> BASIS_DEPARTURE
        RouteTimeBasis.GOAL -> BASIS_ARRIVAL
    }

/**
 * Exact, case-sensitive inverse of toRidersBasis; null and any other string give null.
 */
internal fun String?.toRouteTimeBasis(): RouteTimeBasis? =
    when (this) {
        BASIS_DEPARTURE -> RouteTimeBasis.START
        BASIS_ARRIVAL -> RouteTimeBasis.GOAL
        else -> null
    }

/**
 * Splits on spaces and commas, reads the field at index as degrees and truncates it to
 * milliarcseconds: "35.5,139.7" with index 0 gives 35.5 × 3,600,000 = 127,800,000. Null input, a
 * missing field or non-numeric text give 0. A comma followed by a space leaves an empty field
 * between them, which still takes up an index.
 */
internal fun String?.latlngToMilliArcSeconds(index: Int): Int {
    if (this == null) return 0
    return split(" ", ",")
        .getOrNull(index)
        ?.toDoubleOrNull()
        ?.times(MILLI_ARC_SECONDS_PER_DEGREE)
        ?.toInt()
        ?: 0
}

/**
 * Numbers and numeric strings are truncated, so " 12.9 " gives 12; other types and unparsable
 * strings give null.
 */
internal fun Any?.toLenientInt(): Int? =
    when (this) {
        is Number -> toInt()
        is String -> this.trim().toDoubleOrNull()?.toInt()
        else -> null
    }

/**
 * Any nonzero number is true; strings accept 1, 0, true or false in any case after trimming, and
 * anything else gives null.
 */
internal fun Any?.toLenientBoolean(): Boolean? =
    when (this) {
        is Boolean -> this
        is Number -> toInt() != 0
        is String ->
            when (trim().lowercase(Locale.ROOT)) {
                "1", "true" -> true
                "0", "false" -> false
                else -> null
            }

        else -> null
    }

/**
 * Copies field for field, except that a null s3Location becomes an empty string.
 */
internal fun RouteBean.toMyRoute(): MyRoute =
    MyRoute(
        routeKey = routeKey,
        title = title,
        roadNames = roadNames,
        memo = memo,
        destName = destName,
        destLat = destLat,
        destLon = destLon,
        orgName = orgName,
        orgLat = orgLat,
        orgLon = orgLon,
        s3Location = s3Location ?: "",
        publicRouteId = publicRouteId,
        isPublic = isPublic,
        thumbnailPath = thumbnailPath,
        shapePointsId = shapePointsId,
        registerTime = registerTime,
        distance = distance,
        timeRequired = timeRequired,
        fare = fare,
    )

internal fun FavoriteRouteBean.toFavoriteRoute(): FavoriteRoute =
    FavoriteRoute(
        routeKey = routeKey,
        title = title,
        roadNames = roadNames,
        memo = memo,
        destName = destName,
        destLat = destLat,
        destLon = destLon,
        orgName = orgName,
        orgLat = orgLat,
        orgLon = orgLon,
        s3Location = s3Location ?: "",
        author = author,
        isPublic = isPublic,
        thumbnailPath = thumbnailPath,
        shapePointsId = shapePointsId,
        publicRouteId = publicRouteId,
    )

/**
 * Numeric text is tried first as a priority id, then as a known name such as "eco" for ECO.
 * Anything else, including null, an unknown id or an unknown name, falls back to RECOMMEND.
 */
internal fun String?.toRoutePriority(): RoutePriority =
    this?.toIntOrNull()?.let { RoutePriority.findById(it) } ?: when (this) {
        "recommend" -> RoutePriority.RECOMMEND
        "free" -> RoutePriority.FREE
        "highway" -> RoutePriority.HIGHWAY
        "distance" -> RoutePriority.DISTANCE
        "eco" -> RoutePriority.ECO
        "scenic" -> RoutePriority.SCENIC
        "recommend2" -> RoutePriority.RECOMMEND2
        "avoid_congestion" -> RoutePriority.AVOID_CONGESTION
        "avoid_urban_express" -> RoutePriority.AVOID_URBAN_EXPRESS
        "urban_express" -> RoutePriority.URBAN_EXPRESS
        "free_distance" -> RoutePriority.FREE_DISTANCE
        "new_recommend" -> RoutePriority.NEW_RECOMMEND
        else -> RoutePriority.RECOMMEND
    }

internal const val RIDERS_RESULT_MESSAGE_SUCCESS = "success"
internal const val RESULT_CODE_ERROR_LIMIT_FOR_FREE = "I001"
internal const val RESULT_CODE_ERROR_LIMIT_FOR_MEMBER = "I002"
internal const val RESULT_CODE_ERROR_LIMIT_FOR_PREMIUM_PLUS = "500"

private const val BASIS_DEPARTURE = "DEPARTURE"
private const val BASIS_ARRIVAL = "ARRIVAL"
/**
 * 3,600 arcseconds per degree times 1,000.
 */
private const val MILLI_ARC_SECONDS_PER_DEGREE = 3_600_000
