/*
 * Holds a target index plus mutable flags for three ordinary-road and three highway distance
 * thresholds.
 */
package app.car2

data class GuidanceNotificationStatus(
    val targetGpIndex: Int,
    var isOrdinary100m: Boolean = false,
    var isOrdinary500m: Boolean = false,
    var isOrdinaryLong: Boolean = false,
    var isHighway500m: Boolean = false,
    var isHighway1km: Boolean = false,
    var isHighwayLong: Boolean = false
)
