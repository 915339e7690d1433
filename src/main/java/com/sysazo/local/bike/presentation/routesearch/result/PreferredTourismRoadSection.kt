/*
 * Pairs a sub-route index with its road IDs and parcels them as plain ints. The order is the
 * index, then the count, then each ID; Creator reads them back in that same order.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import android.os.Parcel
import android.os.Parcelable

/**
 * おすすめ観光ルートを展開した場合の、１つのルートセクションに対応する道路ID列
 */
data class PreferredTourismRoadSection(
    /** サブルートのインデックス */
    val subRouteIndex: Int,
    val roadIds: List<Int>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(subRouteIndex)
        // The count tells the reader how many IDs follow; an empty list writes 0 and reads back as
        // an empty list.
        dest.writeInt(roadIds.size)
        roadIds.forEach {
            dest.writeInt(it)
        }
    }

    class Creator : Parcelable.Creator<PreferredTourismRoadSection> {
        override fun createFromParcel(parcel: Parcel): PreferredTourismRoadSection {
            val routeIndex = parcel.readInt()
            val roadCount = parcel.readInt()
            // For example, index 2 with IDs [10, 11] is stored as 2, 2, 10, 11, and the list is
            // pre-sized to 2.
            val roadIds = ArrayList<Int>(roadCount)

            for (i in 0 until roadCount) {
                roadIds.add(parcel.readInt())
            }

            return PreferredTourismRoadSection(
                subRouteIndex = routeIndex,
                roadIds = roadIds,
            )
        }

        override fun newArray(size: Int): Array<PreferredTourismRoadSection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreferredTourismRoadSection> = Creator()
    }
}
