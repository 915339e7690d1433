/*
 * Holds a parcelable search row pairing a route location with optional touring road spot info.
 * writeToParcel writes the location, then an int flag (0 for null, 1 for present), then the spot
 * info only when present. createFromParcel reads back in that same order.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.bike.infra.database.route.data.TouringRoadSpotInfo

data class TouringRoadSearchRow(
    val location: RouteResultLocation,
    val touringRoadInfo: TouringRoadSpotInfo?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        location.writeToParcel(dest, flags)
        touringRoadInfo.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TouringRoadSearchRow> =
            object : Parcelable.Creator<TouringRoadSearchRow> {
                override fun createFromParcel(source: Parcel): TouringRoadSearchRow {
                    return TouringRoadSearchRow(
                        RouteResultLocation.CREATOR.createFromParcel(source),
                        (if (source.readInt() == 0) null else TouringRoadSpotInfo.CREATOR.createFromParcel(source))
                    )
                }

                override fun newArray(size: Int): Array<TouringRoadSearchRow?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
