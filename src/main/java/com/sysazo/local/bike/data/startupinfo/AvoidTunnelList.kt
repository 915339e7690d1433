/*
 * Wraps an optional list of AvoidTunnel entries for JSON and Parcel transfer, keeping a null list
 * apart from an empty one in the Parcel. Each entry is written and read inline through
 * AvoidTunnel's own Parcel methods.
 */
package com.sysazo.local.bike.data.startupinfo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class AvoidTunnelList(
    @Json(name = "items") val items: List<AvoidTunnel>? = null
) : Parcelable {

    override fun describeContents() = 0

    // A leading 0 marks a null list; otherwise 1, the size and each item follow
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (items == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(items.size)
            items.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvoidTunnelList> = object : Parcelable.Creator<AvoidTunnelList> {
            override fun createFromParcel(source: Parcel): AvoidTunnelList {
                val list: ArrayList<AvoidTunnel>?
                if (source.readInt() == 0) {
                    list = null
                } else {
                    val size = source.readInt()
                    list = ArrayList(size)
                    repeat(size) {
                        list.add(AvoidTunnel.CREATOR.createFromParcel(source))
                    }
                }
                return AvoidTunnelList(list)
            }
            override fun newArray(size: Int): Array<AvoidTunnelList?> = arrayOfNulls(size)
        }
    }
}
