/*
 * Describes a gateway partner by code, name, ruby, an optional coordinate and relation, each
 * defaulting to null. Moshi reads it from JSON, and it is passed around as a Parcelable.
 */
package com.sysazo.local.bike.data.partnership

import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.bike.data.Coord
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GatewayPartnership(
    val code: String? = null,
    val name: String? = null,
    val ruby: String? = null,
    val coord: Coord? = null,
    val relation: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GatewayPartnership> {
            override fun newArray(size: Int): Array<GatewayPartnership?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): GatewayPartnership {
                return GatewayPartnership(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Coord.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(ruby)
        if (coord == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coord.writeToParcel(parcel, flags)
        }
        // relation is written after the optional Coord, so a reader must consume the flag and any
        // Coord before reading it.
        parcel.writeString(relation)
    }
}
