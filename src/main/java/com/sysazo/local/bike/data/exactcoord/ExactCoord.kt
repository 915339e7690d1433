/*
 * Holds a coordinate with an optional name and an integer sequence value. It can be converted to
 * JSON through Moshi and passed between Android components as a Parcelable.
 */
package com.sysazo.local.bike.data.exactcoord

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.sysazo.local.bike.data.Coord
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ExactCoord(
    var name: String? = null,
    val coord: Coord,
    val seq: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExactCoord> = Creator()
    }

    override fun describeContents(): Int = 0

    /**
     * Writes name, then the coordinate's own fields, then seq. The Creator reads them back in
     * exactly this order, so reordering either side corrupts the rebuilt object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        coord.writeToParcel(dest, flags)
        dest.writeInt(seq)
    }

    class Creator : Parcelable.Creator<ExactCoord> {
        override fun createFromParcel(parcel: Parcel): ExactCoord =
            ExactCoord(parcel.readString(), Coord.CREATOR.createFromParcel(parcel), parcel.readInt())

        override fun newArray(size: Int): Array<ExactCoord?> = arrayOfNulls(size)
    }
}
