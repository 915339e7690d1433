/*
 * Represents one point on a course shape: a coordinate, an optional spot id and title, and a flag.
 * It is parcelled as coordinate, then flag plus id, then title, then the flag as an int, and read
 * back in that same order.
 */
package com.sysazo.local.bike.data.featurecourse

import android.os.Parcel
import android.os.Parcelable

import com.sysazo.local.bike.data.Coord

data class FeatureCourseShapePoint(
    val coord: Coord = Coord(),
    val spotId: Int? = null,
    val title: String? = null,
    val addSpot: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        coord.writeToParcel(dest, flags)
        // The presence flag keeps an id of 0 distinct from a missing id.
        if (spotId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(spotId)
        }
        dest.writeString(title)
        dest.writeInt(if (addSpot) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeatureCourseShapePoint> {
            // Arguments are evaluated left to right, so the reads line up with the write order.
            override fun createFromParcel(parcel: Parcel): FeatureCourseShapePoint = FeatureCourseShapePoint(
                Coord.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<FeatureCourseShapePoint?> = arrayOfNulls(size)
        }
    }
}
