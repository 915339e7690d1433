/*
 * Holds a named latitude/longitude point with an optional code, road category and RoutePriority,
 * and is mapped to JSON through Moshi codegen and passed between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must keep the same field order, and each
 * nullable Int or enum is preceded by a 0 or 1 flag.
 */
package com.sysazo.local.bike.data.my

import android.os.Parcel
import android.os.Parcelable

import com.sysazo.local.bike.data.route.RoutePriority

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import parcel.ParcelIntegerWriter

@JsonClass(generateAdapter = true)
data class ViaSpot(
    val name: String,
    val lat: Double,
    val lon: Double,
    val code: String? = null,
    @Json(name = "road_category")
    val roadCategory: Int? = null,
    val priority: RoutePriority? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
        parcel.writeString(code)
        // A 0 flag alone marks null; otherwise the reader expects flag 1 followed by the Int.
        if (roadCategory == null) {
            parcel.writeInt(0)
        } else {
            ParcelIntegerWriter.write(parcel, 1, roadCategory)
        }
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            // The enum is written by its name and restored through valueOf, which throws if the
            // name no longer matches a RoutePriority constant.
            parcel.writeInt(1)
            parcel.writeString(priority.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ViaSpot> {
        override fun createFromParcel(parcel: Parcel): ViaSpot {
            return ViaSpot(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else RoutePriority.valueOf(parcel.readString()!!) }
            )
        }

        override fun newArray(size: Int): Array<ViaSpot?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViaSpot> = Creator()
    }
}
