/*
 * Turns a location fix into the emergency-call position: an RFC 3339 acquisition time, latitude,
 * longitude and accuracy built from LocationData.
 */
package com.sysazo.value.emergencycall

import com.sysazo.local.bike.data.DateFormat
import com.sysazo.components.common.location.NTLocationUtil
import location.LocationData
import java.io.Serializable
import java.util.Date

data class Position(
    val acquisitionTime: String,
    val positionLatitude: Double,
    val positionLongitude: Double,
    val positionAccuracy: Double
) : Serializable {

    companion object {
        fun from(ld: LocationData): Position? {
            // The geo location is converted with changedLocationWGS before use. A missing location
            // or a null conversion result gives no Position.
            val location = ld.geoLocation
                ?.let { NTLocationUtil.changedLocationWGS(it) } ?: return null
            // A fix without accuracy also returns null.
            val accuracy = ld.accuracy?.toDouble() ?: return null
            // Date takes ld.time as epoch milliseconds.
            val acquisitionTime = DateFormat.DATETIME_RFC3339.toString(Date(ld.time))
            return Position(
                acquisitionTime = acquisitionTime,
                positionLatitude = location.latitude,
                positionLongitude = location.longitude,
                positionAccuracy = accuracy
            )
        }
    }
}
