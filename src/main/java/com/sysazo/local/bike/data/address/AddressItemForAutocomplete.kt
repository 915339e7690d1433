/*
 * A lighter place record with a name, code, coordinate, address components and a non-null old
 * flag, decoded by Moshi and carried as a Parcelable. The parcel layout is two strings, the Coord,
 * the address count followed by each Address, then old as an int. The private constructor reads
 * these back in the same order, so both sides must change together.
 */
package com.sysazo.local.bike.data.address

import android.os.Parcel
import android.os.Parcelable

import com.sysazo.local.bike.data.Coord

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressItemForAutocomplete(
    val name: String,
    val code: String,
    val coord: Coord,
    val address: List<Address>,
    val old: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressItemForAutocomplete> = Creator()
    }

    class Creator : Parcelable.Creator<AddressItemForAutocomplete> {
        override fun createFromParcel(parcel: Parcel) = AddressItemForAutocomplete(parcel)
        override fun newArray(size: Int): Array<AddressItemForAutocomplete?> = arrayOfNulls(size)
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        Coord.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) { Address.CREATOR.createFromParcel(parcel) },
        0 != parcel.readInt()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.code)
        this.coord.writeToParcel(dest, flags)
        dest.writeInt(this.address.size)
        this.address.forEach {
            it.writeToParcel(dest, flags)
        }
        // old is written as 1 or 0, and the constructor reads any nonzero value back as true.
        dest.writeInt(if (this.old) 1 else 0)
    }
}
