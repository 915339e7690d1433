/*
 * Holds a course's optional departure and arrival spots and its ordered shape points, and converts
 * them to and from an Android Parcel. writeToParcel writes a presence flag before each spot, then
 * the point count and each point. CREATOR reads back in exactly that order, so any change to one
 * side must be mirrored in the other.
 */
package com.sysazo.local.bike.data.featurecourse

import android.os.Parcel
import android.os.Parcelable

data class FeatureCourseRoute(
    val departure: FeatureCourseSpot? = null,
    val arrival: FeatureCourseSpot? = null,
    val routeShape: List<FeatureCourseShapePoint> = emptyList()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag alone marks a missing spot; 1 is followed by the spot's own fields.
        if (departure == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            departure.writeToParcel(dest, flags)
        }
        if (arrival == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            arrival.writeToParcel(dest, flags)
        }
        // Element count precedes the shape points
        dest.writeInt(routeShape.size)
        for (point in routeShape) {
            point.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeatureCourseRoute> {
            override fun createFromParcel(parcel: Parcel): FeatureCourseRoute {
                val departure = if (parcel.readInt() == 0) null else FeatureCourseSpot.CREATOR.createFromParcel(parcel)
                // The test is inverted from the departure read but means the same thing: any
                // nonzero flag means a spot follows.
                val arrival = if (parcel.readInt() != 0) FeatureCourseSpot.CREATOR.createFromParcel(parcel) else null
                val count = parcel.readInt()
                // The count sizes the list up front; a count of 3 reads three points, and 0 yields
                // an empty list.
                val routeShape = ArrayList<FeatureCourseShapePoint>(count)
                repeat(count) {
                    routeShape.add(FeatureCourseShapePoint.CREATOR.createFromParcel(parcel))
                }
                return FeatureCourseRoute(departure, arrival, routeShape)
            }

            override fun newArray(size: Int): Array<FeatureCourseRoute?> = arrayOfNulls(size)
        }
    }
}
