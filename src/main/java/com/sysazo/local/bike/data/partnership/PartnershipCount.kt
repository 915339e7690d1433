/*
 * Holds five counts read by a Moshi-generated adapter, each defaulting to Int.MAX_VALUE when its
 * key is missing; belongingParking comes from the belonging_parking key. As a Parcelable,
 * writeToParcel writes the five ints in declaration order and the private constructor reads them
 * back in the same order, so the two must be changed together.
 */
package com.sysazo.local.bike.data.partnership

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnershipCount(
    val parking: Int = Int.MAX_VALUE,
    @param:Json(name = "belonging_parking") val belongingParking: Int = Int.MAX_VALUE,
    val tenant: Int = Int.MAX_VALUE,
    val gateway: Int = Int.MAX_VALUE,
    val relation: Int = Int.MAX_VALUE
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(parking)
        parcel.writeInt(belongingParking)
        parcel.writeInt(tenant)
        parcel.writeInt(gateway)
        parcel.writeInt(relation)
    }

    private constructor(parcel: Parcel) : this(
        parking = parcel.readInt(),
        belongingParking = parcel.readInt(),
        tenant = parcel.readInt(),
        gateway = parcel.readInt(),
        relation = parcel.readInt()
    )

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PartnershipCount> {
        override fun createFromParcel(parcel: Parcel) = PartnershipCount(parcel)
        override fun newArray(size: Int): Array<PartnershipCount?> {
            return arrayOfNulls(size)
        }
    }
}
