package converter

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.value.CoordinateValue
import com.sysazo.value.ridersroute.myroute.MyRouteNodeValue
import com.sysazo.value.ridersroute.ridersroute.RidersRouteDetailPoint

/**
 * Turns a point of a riders route file into the route node the car's route search reads. The file
 * names its datum ("tokyo" or "wgs84") and unit ("degree", otherwise milliseconds of arc); the
 * node holds Tokyo datum milliseconds, as the route search does.
 */
object RouteNodeConverter {

    private const val DATUM_WGS84 = "wgs84"
    private const val UNIT_DEGREE = "degree"

    @JvmStatic
    fun toNodeValue(point: RidersRouteDetailPoint, datum: String, unit: String): MyRouteNodeValue {
        val location = toTokyoLocation(point.coordinate, datum, unit)
        return MyRouteNodeValue().apply {
            name = point.name
            lat = location.latitudeMillSec
            lon = location.longitudeMillSec
            nodeid = point.node
            spotCode = point.spot
            intersectionId = point.intersectionId
            roadCategory = point.roadCategory?.toString()
        }
    }

    private fun toTokyoLocation(coordinate: CoordinateValue, datum: String, unit: String): NTGeoLocation {
        // The file writes numbers, or numbers as text; both are read the same way.
        val lat = coordinate.lat.toString().toDouble()
        val lon = coordinate.lon.toString().toDouble()
        val location = if (unit.equals(UNIT_DEGREE, ignoreCase = true)) {
            NTGeoLocation(lat, lon)
        } else {
            NTGeoLocation(lat.toInt(), lon.toInt())
        }
        return if (datum.equals(DATUM_WGS84, ignoreCase = true)) {
            NTLocationUtil.changedLocationTokyo(location)
        } else {
            location
        }
    }
}
