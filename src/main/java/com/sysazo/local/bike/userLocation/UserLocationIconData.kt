/*
 * Holds one group of location icons: names, type, counts, a new flag, a point value and its detail
 * items, mapped to JSON by a generated Moshi adapter. It can also be written to and rebuilt from
 * an Android Parcel, field by field in a fixed order that writeToParcel and ParcelCreator must
 * share exactly.
 */
package com.sysazo.local.bike.userLocation

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLocationIconData(
    val itemGroup: String,
    val itemGroupName: String,
    val new: Boolean,
    val itemType: String,
    val dlCount: Int,
    val description: String,
    val category: String,
    val items: List<UserLocationIconDetail>,
    val point: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLocationIconData> = ParcelCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemGroup)
        dest.writeString(itemGroupName)
        // Parcel has no boolean write here, so true is stored as 1 and false as 0. The reader
        // treats any non-zero int as true.
        dest.writeInt(if (new) 1 else 0)
        dest.writeString(itemType)
        dest.writeInt(dlCount)
        dest.writeString(description)
        dest.writeString(category)
        // Details are written as a count followed by each detail's own fields, nested in the
        // middle of this object's layout before point.
        items.let { items ->
            dest.writeInt(items.size)
            items.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(point)
    }

    class ParcelCreator : Parcelable.Creator<UserLocationIconData> {
        /**
         * Reads run in exactly the write order. Each String uses !!, which holds because every
         * written String field is non-null; a parcel with a null string there would throw.
         */
        override fun createFromParcel(source: Parcel): UserLocationIconData =
            UserLocationIconData(
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                (0 until source.readInt())
                    .map {
                        UserLocationIconDetail.CREATOR.createFromParcel(source)
                    },
                source.readInt()
            )

        override fun newArray(size: Int): Array<UserLocationIconData?> = arrayOfNulls(size)
    }
}
