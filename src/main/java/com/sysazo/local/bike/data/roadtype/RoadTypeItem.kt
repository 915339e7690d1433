/*
 * Holds one road-type entry, an integer code plus a tunnel flag, for JSON decoding and Parcel
 * transfer; the Creator reads back the two ints in the same order that writeToParcel writes them.
 */
package com.sysazo.local.bike.data.roadtype

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoadTypeItem(
    @Json(name = "road_type")
    val roadType: Int = 0,
    @Json(name = "is_tunnel")
    val isTunnel: Boolean = false
) : Parcelable {

    /**
     * True only for codes 1 and 2; any other code, including ones with no CarRoadType entry,
     * counts as not a highway.
     */
    fun isHighway(): Boolean = roadType == CarRoadType.EXPRESS.id
            || roadType == CarRoadType.URBAN_EXPRESS.id

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(roadType)
        dest.writeInt(if (isTunnel) 1 else 0)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<RoadTypeItem> {

        override fun createFromParcel(parcel: Parcel) = RoadTypeItem(
            roadType = parcel.readInt(),
            isTunnel = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<RoadTypeItem>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoadTypeItem> = Creator()
    }
}
