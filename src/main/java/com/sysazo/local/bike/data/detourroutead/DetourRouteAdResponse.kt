/*
 * Wraps a list of DetourRouteAd items so the list can be decoded from JSON by the Moshi adapter
 * and passed through a Parcel. Parceling writes the item count, then each item's fields, and the
 * private constructor reads them back in that order with DetourRouteAd.CREATOR.
 */
package com.sysazo.local.bike.data.detourroutead

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetourRouteAdResponse(
    val items: List<DetourRouteAd>
) : Parcelable {

    /**
     * An empty list round-trips as the count 0 with nothing after it.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<DetourRouteAd>(size).apply {
                repeat(size) { add(DetourRouteAd.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Items are written as a count followed by each item.
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DetourRouteAdResponse> {
        override fun createFromParcel(parcel: Parcel): DetourRouteAdResponse {
            return DetourRouteAdResponse(parcel)
        }

        override fun newArray(size: Int): Array<DetourRouteAdResponse?> {
            return arrayOfNulls(size)
        }
    }
}
