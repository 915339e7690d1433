/*
 * Holds a position as integer lat and lon plus a double altitude. It can be read from JSON and
 * passed between Android components as a Parcelable. Int.MAX_VALUE in either coordinate marks an
 * unset position, which isValid checks.
 */
package com.sysazo.local.bike.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.sysazo.components.common.location.NTGeoLocation

import com.squareup.moshi.JsonClass

/**
 * This is the default for lat and lon, and isValid treats it as missing.
 */
private const val INVALID_COORD = Int.MAX_VALUE

@JsonClass(generateAdapter = true)
@Keep
data class Coord(
    var lat: Int = INVALID_COORD,
    var lon: Int = INVALID_COORD,
    val alt: Double = Double.MAX_VALUE
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The field order must match createFromParcel, which reads lat, lon and alt in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(lat)
        dest.writeInt(lon)
        dest.writeDouble(alt)
    }

    /**
     * Altitude plays no part in validity.
     */
    val isValid: Boolean
        get() = lat != INVALID_COORD && lon != INVALID_COORD

    override fun toString(): String {
        return "Coord(lat=$lat, lon=$lon, alt=$alt)"
    }

    /**
     * Ignores alt, unlike the data-class equals, which compares all three fields.
     */
    fun equalLatLon(coord: Coord): Boolean {
        return (lat == coord.lat) && (lon == coord.lon)
    }

    fun toStringLatLon(): String {
        return "$lat,$lon"
    }

    fun toStringLatLonDegree(): String {
        val location = NTGeoLocation(lat, lon)
        return "${location.latitude},${location.longitude}"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Coord> {
            override fun createFromParcel(parcel: Parcel) = Coord(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble()
            )

            override fun newArray(size: Int): Array<Coord?> {
                return arrayOfNulls(size)
            }
        }

        const val MIN_LONGITUDE = 122.0
        const val MAX_LONGITUDE = 154.0
        const val MIN_LATITUDE = 20.0
        const val MAX_LATITUDE = 46.0
    }
}
