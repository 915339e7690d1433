/*
 * Describes a point on a touring road, with optional coordinates, an optional crossing name and an
 * integer distance that defaults to 0. A generated Moshi adapter reads and writes it as JSON, and
 * it implements Parcelable.
 */
package com.sysazo.local.bike.data.touringroad

import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.bike.data.Coord
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TouringRoadPoint(
    val coord: Coord? = null,
    val crossing: String? = null,
    val distance: Int = 0,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A 1 or 0 flag is written before coord so that createFromParcel knows whether a Coord
     * follows; the fields are read back in exactly this order, so the two methods must change
     * together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        coord?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeString(crossing)
        dest.writeInt(distance)
    }

    class Creator : Parcelable.Creator<TouringRoadPoint> {
        override fun createFromParcel(parcel: Parcel): TouringRoadPoint {
            return TouringRoadPoint(
                coord = if (parcel.readInt() == 0) null else Coord.CREATOR.createFromParcel(parcel),
                crossing = parcel.readString(),
                distance = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TouringRoadPoint?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TouringRoadPoint> = Creator()
    }
}
