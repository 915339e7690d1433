package app.util4

import com.sysazo.components.common.location.NTGeoLocation

/** A latitude/longitude box from its south-west corner [minLocation] to its north-east corner [maxLocation]. */
class BoundingBox(@JvmField val minLocation: NTGeoLocation, @JvmField val maxLocation: NTGeoLocation) {
    fun contains(location: NTGeoLocation): Boolean =
        location.latitude in minLocation.latitude..maxLocation.latitude &&
            location.longitude in minLocation.longitude..maxLocation.longitude
}
