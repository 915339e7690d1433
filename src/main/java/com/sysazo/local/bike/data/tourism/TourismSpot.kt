/*
 * Holds a spot's code, name, coordinate and optional guide, mapped to JSON by Moshi. It is passed
 * between Android components as a Parcelable whose Creator reads fields back in exactly the order
 * writeToParcel writes them.
 */
package com.sysazo.local.bike.data.tourism

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.sysazo.local.bike.data.Coord

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TourismSpot(
    @Json(name = "spot_code") val spotCode: String? = null,
    val name: String? = null,
    val coord: Coord = Coord(),
    @Json(name = "tourism_guide") val tourismGuide: TourismGuide? = null,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(spotCode)
        dest.writeString(name)
        coord.writeToParcel(dest, flags)
        // An int flag of 0 or 1 comes before the optional guide so the reader knows whether guide
        // data follows.
        if (tourismGuide == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tourismGuide.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<TourismSpot> {
        override fun createFromParcel(parcel: Parcel) = TourismSpot(
            spotCode = parcel.readString(),
            name = parcel.readString(),
            coord = Coord.CREATOR.createFromParcel(parcel),
            tourismGuide = if (parcel.readInt() == 0) {
                null
            } else {
                TourismGuide.CREATOR.createFromParcel(parcel)
            },
        )

        override fun newArray(size: Int): Array<TourismSpot?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TourismSpot> = Creator()
    }
}
