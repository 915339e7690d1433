/*
 * Holds a start and an end coordinate list that can be moved as JSON through the generated adapter
 * or inside an Android Parcel. The Parcel is written and read in one order: the size and values of
 * from, then the size and values of to.
 */
package com.sysazo.local.bike.data.my

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShapeCoordinates(val from: List<Double>, val to: List<Double>) :
    Parcelable {

    /**
     * Built from the two lists in order, so from=[1.0,2.0] and to=[3.0,4.0] give
     * [[1.0,2.0],[3.0,4.0]]. It is declared outside the constructor, so it is not written to the
     * Parcel, and equals does not compare it.
     */
    var myRouteCoordinates: List<List<Double>> = listOf(from, to)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list is written as its size followed by its values.
        dest.writeInt(from.size)
        from.forEach { dest.writeDouble(it) }
        dest.writeInt(to.size)
        to.forEach { dest.writeDouble(it) }
    }

    class Creator : Parcelable.Creator<ShapeCoordinates> {
        override fun createFromParcel(parcel: Parcel): ShapeCoordinates {
            // Reads sizes and values in exactly the order writeToParcel wrote them. Any other
            // order would mix the two lists.
            val from =
                List(parcel.readInt()) { parcel.readDouble() }
            val to =
                List(parcel.readInt()) { parcel.readDouble() }
            return ShapeCoordinates(from, to)
        }

        override fun newArray(size: Int): Array<ShapeCoordinates?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShapeCoordinates> = Creator()
    }
}
