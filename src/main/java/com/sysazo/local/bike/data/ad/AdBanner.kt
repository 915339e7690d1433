/*
 * Groups up to three banner images for an ad, each of which may be absent, and makes them
 * parcelable by hand with the same null-flag scheme that Ad uses. The companion CREATOR hands a
 * Parcel to the private constructor, which must read detail, normal and special in the order
 * writeToParcel writes them.
 */
package com.sysazo.local.bike.data.ad

import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.bike.data.Image
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdBanner(
    val detail: Image? = null,
    val normal: Image? = null,
    val special: Image? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdBanner> = object : Parcelable.Creator<AdBanner> {
            override fun createFromParcel(source: Parcel) = AdBanner(source)
            override fun newArray(size: Int) = arrayOfNulls<AdBanner>(size)
        }
    }

    /**
     * Each image is a flag int, where 0 means null and anything else means Image data follows. For
     * example, a banner with only normal set is read as 0, then 1 plus normal's data, then 0.
     */
    private constructor(source: Parcel) : this(
        when (source.readInt()) {
            0 -> null
            else -> Image.CREATOR.createFromParcel(source)
        },
        when (source.readInt()) {
            0 -> null
            else -> Image.CREATOR.createFromParcel(source)
        },
        when (source.readInt()) {
            0 -> null
            else -> Image.CREATOR.createFromParcel(source)
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (detail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            detail.writeToParcel(dest, flags)
        }
        if (normal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            normal.writeToParcel(dest, flags)
        }
        if (special == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            special.writeToParcel(dest, flags)
        }
    }

}
