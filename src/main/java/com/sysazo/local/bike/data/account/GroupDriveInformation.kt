/*
 * Holds one optional API key string. In JSON it appears under the key "apikey" through Moshi, and
 * it can be sent through a Parcel, which carries only that string.
 */
package com.sysazo.local.bike.data.account

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupDriveInformation(
    @Json(name = "apikey")
    val apiKey: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apiKey)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GroupDriveInformation> {
        /**
         * The parcel holds only the single string written by writeToParcel, so one readString
         * restores it.
         */
        override fun createFromParcel(parcel: Parcel): GroupDriveInformation = GroupDriveInformation(parcel.readString())

        override fun newArray(size: Int): Array<GroupDriveInformation?> = arrayOfNulls(size)
    }
}
