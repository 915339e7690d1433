/*
 * Carries three optional URL strings, read from the JSON keys "goal", "route" and "drawer", and
 * lets them be passed through an Android Parcel.
 */
package com.sysazo.local.bike.data.startupinfo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InAppPromotionInfo(
    @Json(name = "goal") val goalUrl: String? = null,
    @Json(name = "route") val routeUrl: String? = null,
    @Json(name = "drawer") val drawerUrl: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the three strings in declaration order; createFromParcel must read them back in this
     * same order, or values land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goalUrl)
        parcel.writeString(routeUrl)
        parcel.writeString(drawerUrl)
    }

    class Creator : Parcelable.Creator<InAppPromotionInfo> {
        override fun createFromParcel(parcel: Parcel): InAppPromotionInfo {
            return InAppPromotionInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<InAppPromotionInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InAppPromotionInfo> = Creator()
    }
}
