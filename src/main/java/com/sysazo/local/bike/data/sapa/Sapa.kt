/*
 * Describes a place with an optional id, a name, facility ids, distance, a time, an optional date
 * and type, and a location, and carries it between Android components as a Parcelable.
 * writeToParcel and createFromParcel are a pair. Both handle the fields in the same fixed
 * sequence, so a change to one must be made in the other too.
 */
package com.sysazo.local.bike.data.sapa

import android.os.Parcel
import android.os.Parcelable
import com.sysazo.components.common.location.NTGeoLocation
import java.util.Date

data class Sapa(
    val sapaId: Int? = null,
    val name: String,
    val facilityList: List<Int>? = null,
    val distance: Int? = null,
    val time: Int,
    val date: Date? = null,
    val type: Int? = null,
    val location: NTGeoLocation
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Int is written as a presence flag, 0 for null or 1 followed by the value:
        // sapaId 5 becomes 1, 5 and null becomes just 0.
        if (sapaId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(sapaId)
        }
        parcel.writeString(name)
        // The list is written as a flag, then its size, then its elements. So [4, 8] becomes 1, 2,
        // 4, 8, and an empty list becomes 1, 0, which reads back as empty rather than null.
        if (facilityList == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(facilityList.size)
            facilityList.forEach { parcel.writeInt(it) }
        }
        if (distance == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(distance)
        }
        parcel.writeInt(time)
        parcel.writeSerializable(date)
        if (type == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeParcelable(location, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sapa> = object : Parcelable.Creator<Sapa> {
            override fun createFromParcel(parcel: Parcel): Sapa {
                val sapaId = if (parcel.readInt() == 0) null else parcel.readInt()
                // The assertion holds for parcels written by writeToParcel, because the
                // constructor never accepts a null name.
                val name = parcel.readString()!!
                val facilities = if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    ArrayList<Int>(count).apply { repeat(count) { add(parcel.readInt()) } }
                }
                val distance = if (parcel.readInt() == 0) null else parcel.readInt()
                val duration = parcel.readInt()
                val date = parcel.readSerializable() as Date?
                val type = if (parcel.readInt() == 0) null else parcel.readInt()
                val location = parcel.readParcelable<NTGeoLocation>(Sapa::class.java.classLoader)!!
                return Sapa(sapaId, name, facilities, distance, duration, date, type, location)
            }

            override fun newArray(size: Int): Array<Sapa?> {
                return arrayOfNulls(size)
            }
        }
    }
}
