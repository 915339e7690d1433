/*
 * Holds one SAPA record that Moshi builds from JSON and that can also travel through an Android
 * Parcel. A Parcel carries no field names, so writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order: id, icId, name, the two parking statuses, facilities,
 * gasStation. Any change to the constructor needs matching edits in both.
 */
package com.sysazo.local.bike.data.sapa

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SapaInfo(
    val id: String,
    @Json(name = "ic_id")
    val icId: String?,
    val name: String,
    @Json(name = "parking_status")
    val parkingStatus: ParkingStatus?,
    @Json(name = "large_car_parking_status")
    val largeCarParkingStatus: ParkingStatus?,
    val facilities: List<String>?,
    @Json(name = "gas_station")
    val gasStation: SapaGasStation?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * id and name are non-null here, which createFromParcel relies on when it asserts
     * readString()!!; icId may be written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(icId)
        dest.writeString(name)
        // Each nullable parcelable is preceded by a presence flag (0 = null, 1 = present).
        if (parkingStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            parkingStatus.writeToParcel(dest, flags)
        }
        if (largeCarParkingStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            largeCarParkingStatus.writeToParcel(dest, flags)
        }
        // A null list stays distinct from an empty one, because createStringArrayList returns null
        // for it on the reading side.
        dest.writeStringList(facilities)
        if (gasStation == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        gasStation.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SapaInfo> = Creator()
    }

    class Creator : Parcelable.Creator<SapaInfo> {
        override fun createFromParcel(parcel: Parcel): SapaInfo = SapaInfo(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else ParkingStatus.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ParkingStatus.CREATOR.createFromParcel(parcel),
            parcel.createStringArrayList(),
            if (parcel.readInt() != 0) SapaGasStation.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<SapaInfo?> = arrayOfNulls(size)
    }
}
