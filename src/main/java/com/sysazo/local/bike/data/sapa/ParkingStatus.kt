/*
 * Holds one parking-status record decoded from JSON with the keys code, text and update_time, and
 * maps its code to an icon. As a Parcelable it writes the three strings in order, and CREATOR
 * reads them back in that same order.
 */
package com.sysazo.local.bike.data.sapa

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.res3.DrawableIds

@JsonClass(generateAdapter = true)
data class ParkingStatus(
    val code: String?,
    val text: String?,
    @Json(name = "update_time") val updateTime: String?
) : Parcelable {

    /**
     * Only the exact strings "0", "1" and "2" pick a specific icon; null or any other code, such
     * as "3", gets the unknown icon.
     */
    val statusIcon: Int
        get() = when (code) {
            "0" -> DrawableIds.guide_point_sapa_status_empty
            "1" -> DrawableIds.guide_point_sapa_status_crowded
            "2" -> DrawableIds.guide_point_sapa_status_full
            else -> DrawableIds.guide_point_sapa_status_unknown
        }

    /**
     * This order must match the three readString calls in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(text)
        dest.writeString(updateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParkingStatus> {
            override fun createFromParcel(parcel: Parcel): ParkingStatus {
                return ParkingStatus(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ParkingStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
