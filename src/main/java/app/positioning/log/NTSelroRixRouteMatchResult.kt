/*
 * Carries one route-match record; every field is a var, so a caller can fill it in step by step
 * after construction.
 */
package app.positioning.log

/**
 * Unset fields keep sentinels (MIN_VALUE for numbers, UNKNOWN, null or false), so test for them
 * before use.
 */
data class NTSelroRixRouteMatchResult(
    var routeType: RouteType = RouteType.UNKNOWN,
    var onRouteState: Int = Int.MIN_VALUE,
    var subRouteIndex: Int = Int.MIN_VALUE,
    var linkArrayIndex: Int = Int.MIN_VALUE,
    var shapePointIndex: Int = Int.MIN_VALUE,
    var mapVersion: String? = null,
    var meshId: Long = Long.MIN_VALUE,
    var linkId: Long = Long.MIN_VALUE,
    var distanceToNextNode: Int = Int.MIN_VALUE,
    var distanceToNextShapePoint: Int = Int.MIN_VALUE,
    var isMMValid: Boolean = false
)
