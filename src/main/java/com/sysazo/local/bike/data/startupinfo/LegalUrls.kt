/*
 * Holds nine optional strings, each read from the JSON key of the same name, and lets them be
 * passed through an Android Parcel.
 */
package com.sysazo.local.bike.data.startupinfo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegalUrls(
    val bikeModelRequestForm: String? = null,
    val contentsGuideline: String? = null,
    val disclaimer: String? = null,
    val info: String? = null,
    val insuranceContactList: String? = null,
    val privacy: String? = null,
    val sctl: String? = null,
    val terms: String? = null,
    val trademark: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the nine strings in declaration order. createFromParcel reads them back by position,
     * so adding, removing or reordering a property means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bikeModelRequestForm)
        parcel.writeString(contentsGuideline)
        parcel.writeString(disclaimer)
        parcel.writeString(info)
        parcel.writeString(insuranceContactList)
        parcel.writeString(privacy)
        parcel.writeString(sctl)
        parcel.writeString(terms)
        parcel.writeString(trademark)
    }

    class Creator : Parcelable.Creator<LegalUrls> {
        override fun createFromParcel(parcel: Parcel): LegalUrls {
            // Arguments are positional: the n-th readString feeds the n-th constructor parameter,
            // matching the order in writeToParcel.
            return LegalUrls(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<LegalUrls?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Static CREATOR field that Android uses to rebuild LegalUrls from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LegalUrls> = Creator()
    }
}
