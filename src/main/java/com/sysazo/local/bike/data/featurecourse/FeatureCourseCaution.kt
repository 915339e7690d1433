/*
 * Holds an optional caution title and message and moves both through an Android Parcel, writing
 * and reading the two strings in the same order.
 */
package com.sysazo.local.bike.data.featurecourse

import android.os.Parcel
import android.os.Parcelable

data class FeatureCourseCaution(
        val title: String? = null,
        val message: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureCourseCaution> = Creator()
    }

    class Creator : Parcelable.Creator<FeatureCourseCaution> {
        override fun newArray(size: Int): Array<FeatureCourseCaution?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): FeatureCourseCaution {
            return FeatureCourseCaution(
                    parcel.readString(),
                    parcel.readString()
            )
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
    }

    override fun describeContents() = 0
}
