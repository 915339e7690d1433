/*
 * Holds parking pricing for one day id: a list of price divisions, the day id and a list of
 * maximum-price divisions. The generated Moshi adapter builds it from JSON, and it is passed
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order: price divisions, day id, then max price divisions. Each
 * list is written as a presence flag, then a size, then a presence flag and the parcel data for
 * each element, so both null lists and null elements survive the round trip.
 */
package com.sysazo.local.bike.data.parking

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkingPrice(
    @Json(name = "price_divisions")
    val priceDivisions: List<ParkingPriceDivision?>? = null,

    @Json(name = "day_id")
    val dayId: String? = null,

    @Json(name = "max_price_divisions")
    val maxPriceDivisions: List<ParkingMaxPriceDivision?>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val priceDivisions = priceDivisions
        if (priceDivisions == null) {
            // Flag 0 marks a null list, and the reader then expects no size or elements. Example:
            // [a, null] writes 1, 2, 1, a's four strings, 0.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priceDivisions.size)
            for (item in priceDivisions) {
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        }

        // writeString accepts null, and readString on the read side returns it as null.
        dest.writeString(dayId)

        val maxPriceDivisions = maxPriceDivisions
        if (maxPriceDivisions == null) {
            dest.writeInt(0)
            // Returning early works only because this list is the last field; any field written
            // after it would be skipped whenever this list is null.
            return
        }

        dest.writeInt(1)
        dest.writeInt(maxPriceDivisions.size)
        for (item in maxPriceDivisions) {
            if (item == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                item.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<ParkingPrice> {
        override fun createFromParcel(parcel: Parcel): ParkingPrice {
            // Any nonzero flag counts as present, which matches the writer's 1.
            val priceDivisions = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    // List(size) runs its initializer once per index in ascending order, so each
                    // element's flag and data are read from the parcel in sequence.
                    List(size) {
                        when (parcel.readInt()) {
                            0 -> null
                            else -> ParkingPriceDivision.CREATOR.createFromParcel(parcel)
                        }
                    }
                }
            }

            val dayId = parcel.readString()

            val maxPriceDivisions = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    List(size) {
                        when (parcel.readInt()) {
                            0 -> null
                            else -> ParkingMaxPriceDivision.CREATOR.createFromParcel(parcel)
                        }
                    }
                }
            }

            return ParkingPrice(
                priceDivisions,
                dayId,
                maxPriceDivisions,
            )
        }

        override fun newArray(size: Int): Array<ParkingPrice?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingPrice> = Creator()
    }
}
