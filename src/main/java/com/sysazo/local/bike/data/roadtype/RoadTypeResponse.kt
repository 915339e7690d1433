/*
 * Wraps the list of road-type items decoded from JSON and answers the highway and tunnel questions
 * from its first item only. It also writes itself to a Parcel, and its Creator must read back the
 * same layout.
 */
package com.sysazo.local.bike.data.roadtype

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoadTypeResponse(
    @field:Json(name = "items")
    val items: List<RoadTypeItem>? = null
) : Parcelable {

    /**
     * A null or empty list gives false.
     */
    fun isHighway(): Boolean = items?.firstOrNull()?.isHighway() ?: false

    fun isTunnel(): Boolean = items?.firstOrNull()?.isTunnel ?: false

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val items = items
        if (items == null) {
            dest.writeInt(0)
            return
        }
        // Presence flag, then the size and each item.
        dest.writeInt(1)
        dest.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<RoadTypeResponse> {

        override fun createFromParcel(parcel: Parcel): RoadTypeResponse {
            // Layout: a lone 0 for null; otherwise 1, the size, then two ints per item. An empty
            // list writes 1, 0 and comes back as an empty list, not null.
            val items = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<RoadTypeItem>(size)
                for (i in 0 until size) {
                    list.add(RoadTypeItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return RoadTypeResponse(
                items = items
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<RoadTypeResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoadTypeResponse> = Creator()
    }
}
