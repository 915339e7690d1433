/*
 * Carries a labelled URL for a feature course and flattens it into an Android Parcel as two
 * nullable strings, label then url.
 */
package com.sysazo.local.bike.data.featurecourse

import android.os.Parcel
import android.os.Parcelable

data class FeatureCourseLink(
        val label: String? = null,
        val url: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureCourseLink> = Creator()
    }

    class Creator : Parcelable.Creator<FeatureCourseLink> {
        override fun newArray(size: Int): Array<FeatureCourseLink?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): FeatureCourseLink {
            // Reads label before url, the order writeToParcel uses; swapping either side would put
            // each value into the other field.
            return FeatureCourseLink(
                    parcel.readString(),
                    parcel.readString()
            )
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(url)
    }

    override fun describeContents() = 0
}
