/*
 * Holds one map icon entry: the base spot fields plus key, tel, note and folderId, and lets it
 * travel through an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order. Any change to one side must be
 * mirrored on the other. Nullable iconResId and detailKeys are each preceded by a 0/1 presence
 * flag, and CREATOR exposes the Creator for Parcelable lookup.
 */
package com.sysazo.local.bike.data.mapicon

import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.bike.data.Coord

data class LanraZoIconItem(
    override val coord: Coord,
    override val iconResId: Int? = null,
    override var spotName: String? = null,
    override val provId: String? = null,
    override val spotId: String? = null,
    override val address: String? = null,
    override val detailKeys: MutableMap<String, String>? = null,
    override val tags: MutableList<String>? = null,
    val key: String?,
    val tel: String? = null,
    val note: String? = null,
    val folderId: String? = null,
) : BaseMapIconItem(
    coord = coord,
    iconResId = iconResId,
    spotName = spotName,
    provId = provId,
    spotId = spotId,
    address = address,
    detailKeys = detailKeys,
    tags = tags
) {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        coord.writeToParcel(dest, flags)
        // An Int cannot be written as null, so a 0 flag means absent and 1 means a value follows;
        // the reader checks this flag first.
        if (iconResId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iconResId)
        }
        dest.writeString(spotName)
        dest.writeString(provId)
        dest.writeString(spotId)
        dest.writeString(address)
        if (detailKeys == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The entry count precedes the pairs so the reader knows how many to read; a two-entry
            // map writes 1, 2, k1, v1, k2, v2.
            dest.writeInt(detailKeys.count())
            detailKeys.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        // writeStringList accepts a null list, and createStringArrayList reads it back on the
        // other side.
        dest.writeStringList(tags)
        dest.writeString(key)
        dest.writeString(tel)
        dest.writeString(note)
        dest.writeString(folderId)
    }

    @Suppress("UNCHECKED_CAST")
    class Creator : Parcelable.Creator<LanraZoIconItem> {
        override fun createFromParcel(src: Parcel): LanraZoIconItem {
            val coord = Coord.CREATOR.createFromParcel(src)
            val iconResId = if (src.readInt() != 0) src.readInt() else null
            val spotName = src.readString()
            val provId = src.readString()
            val spotId = src.readString()
            val address = src.readString()
            val detailKeys = if (src.readInt() != 0) {
                val detailKeysCount = src.readInt()
                // Key and value types are nullable because readString can return null; the cast
                // below does not check the entries.
                val currentDetailKeys = LinkedHashMap<String?, String?>(detailKeysCount)
                for (i in 0 until detailKeysCount) {
                    // Kotlin evaluates the index before the assigned value, so the key is read
                    // before its value, matching the write order.
                    currentDetailKeys[src.readString()] = src.readString()
                }
                currentDetailKeys as MutableMap<String, String>
            } else null
            val tags = src.createStringArrayList()
            val key = src.readString()
            val tel = src.readString()
            val note = src.readString()
            val folderId = src.readString()

            // Named arguments make this order independent of the read order above.
            return LanraZoIconItem(
                coord = coord,
                iconResId = iconResId,
                spotName = spotName,
                provId = provId,
                spotId = spotId,
                address = address,
                tags = tags,
                detailKeys = detailKeys,
                key = key,
                tel = tel,
                note = note,
                folderId = folderId
            )
        }

        override fun newArray(size: Int): Array<LanraZoIconItem?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField turns CREATOR into a static field, which is how Android finds a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LanraZoIconItem> = Creator()
    }

}
