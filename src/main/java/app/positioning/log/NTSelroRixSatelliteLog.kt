/*
 * Holds one read-only per-satellite record; unset fields default to MIN_VALUE, NaN or false.
 */
package app.positioning.log

data class NTSelroRixSatelliteLog(
    val svId: Int = Int.MIN_VALUE,
    val usedInFix: Boolean = false,
    val azimuth: Float = Float.NaN,
    val elevation: Float = Float.NaN,
    val snr: Float = Float.NaN,
    val constellationType: Int = Int.MIN_VALUE
)
