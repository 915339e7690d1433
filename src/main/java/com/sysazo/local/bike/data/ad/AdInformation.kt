/*
 * Carries an ad's optional caption and message, decoded from JSON by the matching Moshi adapter
 * and passed between Android components as a Parcelable. Both parcel methods use the order caption
 * then message, so changing one side alone would swap the two values.
 */
package com.sysazo.local.bike.data.ad

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdInformation(
    val caption: String? = null,
    val message: String? = null,
) : Parcelable {

    /**
     * Turns each full-width backslash into a line break; a null message stays null.
     */
    fun displayMessage(): String? = message?.replace("＼", "\n")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caption)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdInformation> = object : Parcelable.Creator<AdInformation> {
            override fun createFromParcel(parcel: Parcel): AdInformation = AdInformation(
                caption = parcel.readString(),
                message = parcel.readString()
            )

            override fun newArray(size: Int): Array<AdInformation?> = arrayOfNulls(size)
        }
    }
}
