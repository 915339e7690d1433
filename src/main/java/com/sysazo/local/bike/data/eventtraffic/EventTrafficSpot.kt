/*
 * Pairs a nullable Spot with its EventTraffic for parceling. It writes a presence flag, then the
 * Spot only when present, then the traffic, which cannot be null.
 */
package com.sysazo.local.bike.data.eventtraffic

import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.bike.data.Spot

data class EventTrafficSpot(
    val spot: Spot?,
    val traffic: EventTraffic,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventTrafficSpot> {
            override fun newArray(size: Int): Array<EventTrafficSpot?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): EventTrafficSpot {
                return EventTrafficSpot(
                    spot = if (source.readInt() == 0) null else Spot.CREATOR.createFromParcel(source),
                    traffic = EventTraffic.CREATOR.createFromParcel(source),
                )
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The order here (flag, spot, traffic) is the order createFromParcel reads them back,
     * delegating each part to that type's own CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (spot == null) writeInt(0) else {
            writeInt(1)
            spot.writeToParcel(this, flags)
        }
        traffic.writeToParcel(this, flags)
    }
}
