/*
 * An immutable record of one location icon's thirteen properties, marked for Moshi JSON handling
 * and made Parcelable by hand so it can travel in an Intent or Bundle. writeToParcel writes the
 * fields in declaration order, with each boolean stored as an int, and CREATOR reads them back in
 * exactly that order. The two lists must change together, or every later field is read from the
 * wrong slot.
 */
package com.sysazo.local.bike.userLocation

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLocationIconDetail(
    val itemGroup: String,
    val new: Boolean,
    val color: String,
    val registerTime: String,
    val itemId: String,
    val path: String,
    val imageUrl: String,
    val iconType: String,
    val name: String,
    val canDownload: Boolean,
    val startTime: String,
    val endTime: String,
    val selected: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLocationIconDetail> =
            object : Parcelable.Creator<UserLocationIconDetail> {
                // Each read must line up with the matching write in writeToParcel. For example,
                // the second read is an int because `new` is written second. readString()!! throws
                // if a null string comes back, but the non-null constructor fields mean
                // writeToParcel never writes one.
                override fun createFromParcel(parcel: Parcel): UserLocationIconDetail {
                    return UserLocationIconDetail(
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0
                    )
                }

                // The Parcelable contract uses this for typed arrays, so the slots start out null.
                override fun newArray(size: Int): Array<UserLocationIconDetail?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemGroup)
        // True is written as 1 and false as 0. CREATOR treats any non-zero int as true.
        dest.writeInt(if (new) 1 else 0)
        dest.writeString(color)
        dest.writeString(registerTime)
        dest.writeString(itemId)
        dest.writeString(path)
        dest.writeString(imageUrl)
        dest.writeString(iconType)
        dest.writeString(name)
        dest.writeInt(if (canDownload) 1 else 0)
        dest.writeString(startTime)
        dest.writeString(endTime)
        dest.writeInt(if (selected) 1 else 0)
    }
}
