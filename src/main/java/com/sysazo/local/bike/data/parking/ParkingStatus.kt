/*
 * Holds one parking status record (code, display text and update time, all nullable) that Moshi
 * reads from JSON and Android passes between components as a Parcelable; type() maps the raw code
 * to a ParkingStatusType.
 */
package com.sysazo.local.bike.data.parking

import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.bike.data.ParkingStatusType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkingStatus(
    val code: String?,
    val text: String?,
    @Json(name = "update_time") val updateTime: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParkingStatus> {
            override fun newArray(size: Int): Array<ParkingStatus?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): ParkingStatus {
                // Reads the three strings in the same order writeToParcel writes them; changing
                // one order without the other would swap fields.
                return ParkingStatus(parcel.readString(), parcel.readString(), parcel.readString())
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(text)
        parcel.writeString(updateTime)
    }

    fun type(): ParkingStatusType? {
        return ParkingStatusType.findByString(code)
    }
}
