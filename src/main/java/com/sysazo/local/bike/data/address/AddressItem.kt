/*
 * Describes a named place with a code, a coordinate, its list of Address components and optional
 * attributes, decoded by Moshi and carried as a Parcelable. The private parcel constructor must
 * read fields in exactly the order writeToParcel writes them. Nested Coord and Address values are
 * written inline through their own writeToParcel and read back through their CREATORs.
 * exactCoordSet turns the optional exact coordinate list into an ExactCoordSet, and lowerRuby
 * reads the ruby of the last address component.
 */
package com.sysazo.local.bike.data.address

import android.os.Parcel
import android.os.Parcelable

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.exactcoord.ExactCoord
import com.sysazo.local.bike.data.exactcoord.ExactCoordSet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressItem(
        val name: String,
        val code: String,
        val coord: Coord,
        val address: List<Address>,
        val old: Boolean? = null,
        @Json(name = "postal_code") val postalCode: String? = null,
        val types: List<String>? = null,
        val forceEnd: Boolean = false,
        @Json(name = "exact_coord") val exactCoord: List<Coord>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressItem> = Creator()
    }

    class Creator : Parcelable.Creator<AddressItem> {
        override fun createFromParcel(parcel: Parcel) = AddressItem(parcel)

        override fun newArray(size: Int): Array<AddressItem?> = arrayOfNulls(size)
    }

    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            Coord.CREATOR.createFromParcel(parcel),
            List(parcel.readInt()) { Address.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let {
                // A leading 0 flag means old was null; otherwise the next int holds the boolean,
                // so flag 1 followed by 0 reads back as false.
                parcel.readInt() != 0
            },
            parcel.readString(),
            parcel.createStringArrayList(),
            0 != parcel.readInt(),
            if (0 == parcel.readInt()) null
            else List(parcel.readInt()) { Coord.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Each coordinate's seq is its list index, so the third entry gets seq 2; a null exactCoord
     * passes null to ExactCoordSet.
     */
    fun exactCoordSet(): ExactCoordSet {
        return ExactCoordSet(
                exactCoord?.mapIndexed { index, latLng ->
                    ExactCoord(coord = latLng, seq = index)
                }
        )
    }

    /**
     * Returns an empty string when address is empty or when the last component's ruby is null.
     */
    fun lowerRuby() = address.lastOrNull()?.ruby ?: ""

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.code)
        this.coord.writeToParcel(dest, flags)
        dest.writeInt(this.address.size)
        this.address.forEach {
            it.writeToParcel(dest, flags)
        }
        // nullable values are written as a presence flag followed by the value
        if (this.old == null) {
            // A 0 flag alone marks null, so the constructor reads no further int for old.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.old) 1 else 0)
        }
        dest.writeString(this.postalCode)
        dest.writeStringList(this.types)
        dest.writeInt(if (this.forceEnd) 1 else 0)

        if (this.exactCoord == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count follows the presence flag because the constructor reads the flag first and
            // only then the number of Coord entries to rebuild.
            dest.writeInt(this.exactCoord.size)
            this.exactCoord.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}
