/*
 * Groups two optional lists of ExactCoord, named car and walk, for JSON through Moshi and for
 * Parcel transport. Each list is parceled as a presence flag followed by its size and elements.
 * The Creator reads both lists back in that same order.
 */
package com.sysazo.local.bike.data.exactcoord

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class ExactCoordSet(
    val car: List<ExactCoord>? = null,
    val walk: List<ExactCoord>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExactCoordSet> = Creator()
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val car = this.car
        // A null list is written as a single 0 flag. A present list, even an empty one, is written
        // as 1, its size, and then each element, so null and empty stay distinct across the round
        // trip.
        if (car == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(car.size)
            for (item in car) {
                item.writeToParcel(dest, flags)
            }
        }
        val walk = this.walk
        if (walk == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(walk.size)
        for (item in walk) {
            item.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<ExactCoordSet> {
        override fun createFromParcel(parcel: Parcel): ExactCoordSet {
            var car: ArrayList<ExactCoord>? = null
            // Any nonzero flag means a list follows. The size read next presizes the list and
            // bounds the element loop.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<ExactCoord>(size)
                for (i in 0 until size) {
                    list.add(ExactCoord.CREATOR.createFromParcel(parcel))
                }
                car = list
            }
            var walk: ArrayList<ExactCoord>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<ExactCoord>(size)
                for (i in 0 until size) {
                    list.add(ExactCoord.CREATOR.createFromParcel(parcel))
                }
                walk = list
            }
            return ExactCoordSet(car, walk)
        }

        override fun newArray(size: Int): Array<ExactCoordSet?> = arrayOfNulls(size)
    }
}
