/*
 * Holds an ad link's optional name, description and URL, decoded from JSON by the matching Moshi
 * adapter and passed between Android components as a Parcelable.
 */
package com.sysazo.local.bike.data.ad

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdLink(
    val name: String? = null,
    val description: String? = null,
    val url: String? = null,
) : Parcelable {

    /**
     * The write order name, description, url must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdLink> {
            override fun createFromParcel(parcel: Parcel): AdLink = AdLink(
                name = parcel.readString(),
                description = parcel.readString(),
                url = parcel.readString(),
            )

            override fun newArray(size: Int): Array<AdLink?> = arrayOfNulls(size)
        }
    }
}
