/*
 * A place record with optional text fields, coordinates, a distance that defaults to Int.MAX_VALUE
 * and a list of category items. A Moshi-generated adapter reads it from JSON, and it passes
 * between Android components as a Parcelable. writeToParcel and the private constructor share one
 * layout that must stay in step: four strings, a coord presence flag and its fields, the distance,
 * then a categories presence flag, size and items.
 */
package com.sysazo.local.bike.data.partnership

import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.bike.data.CategoryItem
import com.sysazo.local.bike.data.Coord
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelationPartnership(
    val code: String? = null,
    val name: String? = null,
    val ruby: String? = null,
    @param:Json(name = "address_name") val addressName: String? = null,
    val coord: Coord? = null,
    val distance: Int = Int.MAX_VALUE,
    val categories: List<CategoryItem>? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(ruby)
        parcel.writeString(addressName)
        // Coord is written inline without its class name, so reading must call Coord.CREATOR
        // directly rather than readParcelable.
        if (coord == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coord.writeToParcel(parcel, flags)
        }
        parcel.writeInt(distance)
        // The flag keeps null apart from empty: an empty list writes 1 then size 0 and reads back
        // as an empty list, while null writes only 0.
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            // Presence flag, then the size, then each element.
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            for (item in categories) {
                parcel.writeParcelable(item, flags)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        code = parcel.readString(),
        name = parcel.readString(),
        ruby = parcel.readString(),
        addressName = parcel.readString(),
        coord = if (parcel.readInt() == 0) {
            null
        } else {
            Coord.CREATOR.createFromParcel(parcel)
        },
        distance = parcel.readInt(),
        categories = if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<CategoryItem?>(size)
            repeat(size) {
                // Items are written with writeParcelable, which records their class, so reading
                // them back needs a class loader that can find CategoryItem.
                list.add(parcel.readParcelable<CategoryItem>(RelationPartnership::class.java.classLoader))
            }
            list as List<CategoryItem>
        }
    )

    companion object CREATOR : Parcelable.Creator<RelationPartnership> {
        override fun createFromParcel(parcel: Parcel) = RelationPartnership(parcel)
        override fun newArray(size: Int): Array<RelationPartnership?> {
            return arrayOfNulls(size)
        }
    }
}
