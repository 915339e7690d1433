package converter

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.value.Coordinate

/**
 * Turns a map location into the Coordinate the route search spot values hold. Both keep latitude
 * and longitude in milliseconds of arc, so the values are copied as they are.
 */
object CoordConverter {

    @JvmStatic
    fun toCoord(location: NTGeoLocation): Coordinate {
        return Coordinate(location.latitudeMillSec, location.longitudeMillSec)
    }
}
