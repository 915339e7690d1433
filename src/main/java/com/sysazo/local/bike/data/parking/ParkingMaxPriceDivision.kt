/*
 * Holds a from and to time, a price string and a daytime flag. It is read from JSON through a
 * generated adapter and can be passed between Android components as a Parcelable, with every
 * property optional through its default.
 */
package com.sysazo.local.bike.data.parking

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkingMaxPriceDivision(
    @Json(name = "from_time")
    val fromTime: String? = null,
    @Json(name = "to_time")
    val toTime: String? = null,
    @Json(name = "max_price")
    val maxPrice: String? = null,
    @Json(name = "in_daytime")
    val inDaytime: Boolean = false,
) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel. The boolean is written as 1 or 0,
     * and on reading any non-zero value counts as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fromTime)
        dest.writeString(toTime)
        dest.writeString(maxPrice)
        dest.writeInt(if(inDaytime)1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParkingMaxPriceDivision> {
        override fun createFromParcel(parcel: Parcel): ParkingMaxPriceDivision {
            return ParkingMaxPriceDivision(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ParkingMaxPriceDivision?> {
            return arrayOfNulls(size)
        }
    }
}
