/*
 * Reads a two-element [lon, lat] list into a location; any other size returns null.
 */
package app.util8

import com.sysazo.components.common.location.NTGeoLocation

fun List<Int>.toGeoLocation(): NTGeoLocation? {
    if (this.size != 2) return null
    val lat = this[1]
    val lon = this[0]
    return NTGeoLocation(lat, lon)
}
