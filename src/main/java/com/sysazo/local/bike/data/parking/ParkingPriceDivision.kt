/*
 * Holds four nullable strings for one pricing division: from time, to time, unit time and unit
 * price. It is parceled as four consecutive strings, and createFromParcel reads them back in the
 * same order.
 */
package com.sysazo.local.bike.data.parking

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkingPriceDivision(
    @Json(name = "from_time")
    val fromTime: String? = null,

    @Json(name = "to_time")
    val toTime: String? = null,

    @Json(name = "unit_time")
    val unitTime: String? = null,

    @Json(name = "unit_price")
    val unitPrice: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fromTime)
        dest.writeString(toTime)
        dest.writeString(unitTime)
        dest.writeString(unitPrice)
    }

    class Creator : Parcelable.Creator<ParkingPriceDivision> {
        override fun createFromParcel(parcel: Parcel): ParkingPriceDivision {
            // The reads are positional, so their order must stay fromTime, toTime, unitTime,
            // unitPrice to match writeToParcel.
            return ParkingPriceDivision(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ParkingPriceDivision?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingPriceDivision> = Creator()
    }
}
