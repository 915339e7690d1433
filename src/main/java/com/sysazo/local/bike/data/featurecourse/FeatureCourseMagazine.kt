/*
 * Holds four nullable strings (title, releaseDate, siteUrl, imageUrl) and round-trips them through
 * an Android Parcel, written and read in declaration order.
 */
package com.sysazo.local.bike.data.featurecourse

import android.os.Parcel
import android.os.Parcelable

data class FeatureCourseMagazine(
        val title: String? = null,
        val releaseDate: String? = null,
        val siteUrl: String? = null,
        val imageUrl: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureCourseMagazine> = Creator()
    }

    class Creator : Parcelable.Creator<FeatureCourseMagazine> {
        override fun newArray(size: Int): Array<FeatureCourseMagazine?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): FeatureCourseMagazine {
            // Each readString call consumes the next string in the parcel, so this order must stay
            // identical to writeToParcel; a null written there comes back as null.
            return FeatureCourseMagazine(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(releaseDate)
        parcel.writeString(siteUrl)
        parcel.writeString(imageUrl)
    }

    override fun describeContents() = 0
}
