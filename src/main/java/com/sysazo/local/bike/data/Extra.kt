/*
 * Holds a code, a name and a twice-nested list of nullable subcategory items, with its JSON form
 * handled by a Moshi adapter and its Parcel form written by hand. writeToParcel and CREATOR must
 * mirror each other exactly. The layout is two strings, then an int flag for each nullable level,
 * with a count in front of each list's contents, and each item's own fields last. Changing the
 * field order or flag values on one side alone breaks unparcelling.
 */
package com.sysazo.local.bike.data

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import parcel.ParcelCollectionUtil

@JsonClass(generateAdapter = true)
data class Extra(

        val code: String? = null,

        val name: String? = null,

        val subcategories: List<List<SubcategoriesItemItem?>?>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        val subcategories = this.subcategories
        if (subcategories == null) {
            // A single 0 stands for a null outer list, and the reader then leaves subcategories
            // null.
            dest.writeInt(0)
            return
        }
        // 存在フラグと件数を書き込んでから各要素を書き込む
        val iterator: Iterator<*> = ParcelCollectionUtil.writeHeaderAndIterate(dest, 1, subcategories)
        while (iterator.hasNext()) {
            // Each inner list is written the same way, as 0 for null or as a header followed by
            // its items.
            val list = iterator.next() as List<*>?
            if (list == null) {
                dest.writeInt(0)
                continue
            }
            val itemIterator: Iterator<*> = ParcelCollectionUtil.writeHeaderAndIterate(dest, 1, list)
            while (itemIterator.hasNext()) {
                val item = itemIterator.next() as SubcategoriesItemItem?
                if (item == null) {
                    dest.writeInt(0)
                    continue
                }
                // A 1 before each item lets the reader tell items from null slots; items are
                // rebuilt through parcelableCreator, so the layout that SubcategoriesItemItem
                // writes must match its creator.
                dest.writeInt(1)
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<Extra> = object : Parcelable.Creator<Extra> {
            override fun createFromParcel(parcel: Parcel): Extra {
                val code = parcel.readString()
                val name = parcel.readString()
                var subcategories: ArrayList<List<SubcategoriesItemItem?>?>? = null
                // The header is read in the writer's order, presence flag and then count, for the
                // outer list and again for each inner list.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // A count of 0 yields an empty list rather than null.
                    val lists = ArrayList<List<SubcategoriesItemItem?>?>(size)
                    for (i in 0 until size) {
                        val items: ArrayList<SubcategoriesItemItem?>?
                        if (parcel.readInt() == 0) {
                            items = null
                        } else {
                            val itemCount = parcel.readInt()
                            items = ArrayList(itemCount)
                            for (j in 0 until itemCount) {
                                items.add(
                                        if (parcel.readInt() == 0) null
                                        else parcelableCreator<SubcategoriesItemItem>().createFromParcel(parcel)
                                )
                            }
                        }
                        lists.add(items)
                    }
                    subcategories = lists
                }
                return Extra(code, name, subcategories)
            }

            override fun newArray(size: Int): Array<Extra?> = arrayOfNulls(size)
        }
    }
}
