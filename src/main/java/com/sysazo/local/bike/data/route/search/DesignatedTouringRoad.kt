/*
 * A Parcelable pair of a touring road ID string and an end coordinate, written and read in the
 * same fixed order; DesignatedRouteSearchSpotData stores these as the items of its
 * touringRoadList.
 */
package com.sysazo.local.bike.data.route.search

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.sysazo.local.bike.data.Coord

/**
 * 指定されたツーリング情報
 * @property touringRoadId 選択されたツーリング情報の道路ID
 * @property endCoord 選択されたツーリング情報の終点座標
 */
@Keep
data class DesignatedTouringRoad(
    val touringRoadId: String,
    val endCoord: Coord,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The ID is written first, then the coordinate's own parcel data, and createFromParcel must
     * read them back in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(touringRoadId)
        endCoord.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DesignatedTouringRoad> =
            object : Parcelable.Creator<DesignatedTouringRoad> {
                override fun createFromParcel(parcel: Parcel) = DesignatedTouringRoad(
                    touringRoadId = parcel.readString()!!,
                    endCoord = Coord.CREATOR.createFromParcel(parcel),
                )

                override fun newArray(size: Int) = arrayOfNulls<DesignatedTouringRoad>(size)
            }
    }
}
