/*
 * Carries an optional title and web URL, read from JSON through the Moshi adapter and passed
 * between Android components as a Parcelable; both fields default to null.
 */
package com.sysazo.local.bike.data.startupinfo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AreaFeatureInfo(
    val title: String? = null,
    val webUrl: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(webUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AreaFeatureInfo> = object : Parcelable.Creator<AreaFeatureInfo> {
            // Reads the strings in the order writeToParcel wrote them, title then webUrl, and null
            // values survive the round trip.
            override fun createFromParcel(source: Parcel): AreaFeatureInfo = AreaFeatureInfo(
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<AreaFeatureInfo?> = arrayOfNulls(size)
        }
    }
}
