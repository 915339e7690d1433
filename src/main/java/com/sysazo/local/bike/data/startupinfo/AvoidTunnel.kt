/*
 * Describes a road tunnel rule by official road name, minimum tunnel distance and label, all
 * required, and moves it through JSON and Parcels.
 */
package com.sysazo.local.bike.data.startupinfo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvoidTunnel(
    @Json(name = "officialRoadName") val officialRoadName: String,
    @Json(name = "minTunnelDistance") val minTunnelDistance: Int,
    @Json(name = "label") val label: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(officialRoadName)
        writeInt(minTunnelDistance)
        writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvoidTunnel> = object : Parcelable.Creator<AvoidTunnel> {
            // Fields are read in the order writeToParcel wrote them; the !! throws if a null
            // string is read where a road name or label is expected.
            override fun createFromParcel(source: Parcel): AvoidTunnel = AvoidTunnel(
                source.readString()!!,
                source.readInt(),
                source.readString()!!
            )
            override fun newArray(size: Int): Array<AvoidTunnel?> = arrayOfNulls(size)
        }
    }
}
