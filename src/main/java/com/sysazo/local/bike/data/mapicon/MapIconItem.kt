/*
 * Makes a map icon Parcelable by writing its fields to a Parcel and rebuilding them in CREATOR.
 * Both sides use the same fixed order: the coordinate, a presence flag with the icon id, four
 * strings, a presence flag with a size and key/value pairs, and the tag list. A change on one side
 * must be matched on the other, or every later field is misread.
 */
package com.sysazo.local.bike.data.mapicon

import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.bike.data.Coord
import parcel.ParcelIntegerWriter
import java.util.LinkedHashMap

data class MapIconItem(
    override val coord: Coord,
    override val iconResId: Int? = null,
    override var spotName: String? = null,
    override val provId: String? = null,
    override val spotId: String? = null,
    override val address: String? = null,
    override val detailKeys: Map<String, String>? = null,
    override val tags: List<String>? = null
) : BaseMapIconItem(coord, iconResId, spotName, provId, spotId, address, detailKeys, tags) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        coord.writeToParcel(dest, flags)
        // A 0 flag stands for a null id, and the reader reads a second int only when the flag is
        // non-zero.
        if (iconResId == null) {
            dest.writeInt(0)
        } else {
            ParcelIntegerWriter.write(dest, 1, iconResId)
        }
        dest.writeString(spotName)
        dest.writeString(provId)
        dest.writeString(spotId)
        dest.writeString(address)
        // Writes a 1/0 presence flag, then the size and each key/value pair in iteration order, so
        // a map with two entries writes 1, 2, k1, v1, k2, v2.
        dest.writeInt(if (detailKeys == null) 0 else 1).apply {
            if (detailKeys != null) {
                dest.writeInt(detailKeys.size)
                for (entry in detailKeys.entries) {
                    dest.writeString(entry.key)
                    dest.writeString(entry.value)
                }
            }
        }
        // A null list is written too, and createStringArrayList reads it back as null.
        dest.writeStringList(tags)
    }

    companion object CREATOR : Parcelable.Creator<MapIconItem> {
        override fun createFromParcel(parcel: Parcel): MapIconItem {
            // Reads the coordinate first because writeToParcel writes it first.
            val coord = Coord.CREATOR.createFromParcel(parcel)
            val iconResId = if (parcel.readInt() == 0) null else parcel.readInt()
            val spotName = parcel.readString()
            val provId = parcel.readString()
            val spotId = parcel.readString()
            val address = parcel.readString()
            val detailKeys = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // Keeps the pairs in the order they were written.
                val detailKeysMap = LinkedHashMap<String?, String?>(size)
                var i = 0
                while (i < size) {
                    // Reads the key before the value, matching the write order.
                    detailKeysMap[parcel.readString()] = parcel.readString()
                    i++
                }
                detailKeysMap as Map<String, String>
            }
            val tags = parcel.createStringArrayList()
            return MapIconItem(coord, iconResId, spotName, provId, spotId, address, detailKeys, tags)
        }

        /**
         * Makes typed arrays for Parcelable arrays; each slot starts as null.
         */
        override fun newArray(size: Int): Array<MapIconItem?> {
            return arrayOfNulls(size)
        }
    }
}
