/*
 * Touring road id and end coordinate attached to a route entry. Route entries write it inline
 * after their presence flag, so its own write order and read order must agree.
 */
package com.sysazo.local.bike.infra.database.route.data

import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.bike.data.Coord

data class TouringRoadSpotInfo(
    val touringRoadId: String,
    val endCoord: Coord,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(touringRoadId)
        parcel.writeParcelable(endCoord, flags)
    }

    companion object CREATOR : Parcelable.Creator<TouringRoadSpotInfo> {
        /**
         * readString!! throws on a null id, and the cast throws if the parcel holds a Parcelable
         * other than Coord.
         */
        override fun createFromParcel(parcel: Parcel): TouringRoadSpotInfo {
            return TouringRoadSpotInfo(
                parcel.readString()!!,
                (parcel.readParcelable<Parcelable>(TouringRoadSpotInfo::class.java.classLoader)) as Coord,
            )
        }

        override fun newArray(size: Int): Array<TouringRoadSpotInfo?> {
            return arrayOfNulls(size)
        }
    }
}
