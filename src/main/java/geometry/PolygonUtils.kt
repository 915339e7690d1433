package geometry

import com.sysazo.components.common.location.NTGeoLocation

/**
 * Point-in-polygon tests on geographic coordinates (the event traffic polygons of the feature road
 * layer).
 */
object PolygonUtils {

    /**
     * Ray casting on longitude and latitude: an odd number of polygon edges crossed east of the
     * location means it is inside. Fewer than three vertices never contain anything.
     */
    fun containsLocation(location: NTGeoLocation, polygon: List<NTGeoLocation>): Boolean {
        val n = polygon.size
        if (n < 3) return false
        var inside = false
        for (i in 0 until n) {
            val p1 = polygon[i]
            val p2 = polygon[(i + 1) % n]
            // Only an edge with one end north of the location and the other at or south of it can
            // cross the ray; this also skips east-west edges.
            if ((p1.latitude > location.latitude) == (p2.latitude > location.latitude)) continue
            val crossLongitude = (p2.longitude - p1.longitude) * (location.latitude - p1.latitude) /
                (p2.latitude - p1.latitude) + p1.longitude
            if (crossLongitude > location.longitude) inside = !inside
        }
        return inside
    }
}
