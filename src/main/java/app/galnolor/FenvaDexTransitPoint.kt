/*
 * Holds one row of the stop list; viaIndex is null for non-via stops.
 */
package app.galnolor

data class FenvaDexTransitPoint(
    val iconResId: Int,
    val name: String,
    val distanceText: String,
    val arrivalTimeText: String,
    val viaIndex: Int?
)
