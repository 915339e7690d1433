/*
 * Describes a spot with an id, text fields, a coordinate, image and site URLs and a phone number.
 * Its parcel form is a fixed field sequence that CREATOR reads back in the same order.
 */
package com.sysazo.local.bike.data.featurecourse

import android.os.Parcel
import android.os.Parcelable

import com.sysazo.local.bike.data.Coord

data class FeatureCourseSpot(
    val id: Int = 0,
    val title: String? = null,
    val detail: String? = null,
    val coord: Coord = Coord(),
    val imageUrl: String? = null,
    val phone: String? = null,
    val siteUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // writeString carries null itself, so the string fields need no separate presence flags.
        dest.writeString(title)
        dest.writeString(detail)
        coord.writeToParcel(dest, flags)
        dest.writeString(imageUrl)
        dest.writeString(phone)
        dest.writeString(siteUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeatureCourseSpot> {
            // Arguments are positional and read in write order. Swapping the last two reads would
            // silently exchange phone and siteUrl.
            override fun createFromParcel(parcel: Parcel): FeatureCourseSpot = FeatureCourseSpot(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                Coord.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<FeatureCourseSpot?> = arrayOfNulls(size)
        }
    }
}
