/*
 * Holds four integer size and weight limits, each defaulting to Int.MAX_VALUE when it is not
 * supplied. It is parcelled as four ints in the order width, length, weight, height. The Creator
 * reads them back by position into the constructor, which takes the same order.
 */
package com.sysazo.local.bike.data.parking

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ParkingCarRegulation(
    /**
     * 駐車可能な車種の最大幅
     */
    val width: Int = Int.MAX_VALUE,

    /**
     * 駐車可能な車種の最大長さ
     */
    val length: Int = Int.MAX_VALUE,

    /**
     * 駐車可能な車種の最大重量
     */
    val weight: Int = Int.MAX_VALUE,

    /**
     * 駐車可能な車種の最大高さ
     */
    val height: Int = Int.MAX_VALUE
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeInt(length)
        dest.writeInt(weight)
        dest.writeInt(height)
    }

    class Creator : Parcelable.Creator<ParkingCarRegulation> {
        /**
         * These are positional reads, so their order must stay the same as the writeInt calls in
         * writeToParcel.
         */
        override fun createFromParcel(source: Parcel) = ParkingCarRegulation(
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt()
        )

        override fun newArray(size: Int): Array<ParkingCarRegulation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingCarRegulation> = Creator()
    }
}
