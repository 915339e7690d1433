/*
 * Holds origin, goal and an optional via list, and writes them to a Parcel and reads them back.
 * Both directions use the same order: origin, goal, then the via list with a presence marker and a
 * count.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import android.os.Parcel
import android.os.Parcelable

/**
 * 検索経由地項目のみを扱うデータ型。
 */
data class SimpleRouteSearchParam(
    override val origin: RouteResultLocation,
    override var goal: RouteResultLocation,
    override val viaList: List<RouteResultLocation>? = null
) : Parcelable, RouteResultLocationProvider {

    class Creator: Parcelable.Creator<SimpleRouteSearchParam> {
        override fun createFromParcel(parcel: Parcel): SimpleRouteSearchParam {
            return SimpleRouteSearchParam(
                origin = RouteResultLocation.CREATOR.createFromParcel(parcel),
                goal = RouteResultLocation.CREATOR.createFromParcel(parcel),
                viaList = RouteResultLocation.CREATOR.run {
                    // Marker 0 restores null, and 1 is followed by a count, so null and empty
                    // lists stay distinct.
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val count = parcel.readInt()
                        buildList(count) {
                            repeat(count) {
                                createFromParcel(parcel).let(::add)
                            }
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SimpleRouteSearchParam?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        origin.writeToParcel(parcel, flags)
        goal.writeToParcel(parcel, flags)
        // A list of two writes 1, 2 and then both locations, while a null list writes only 0.
        viaList?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleRouteSearchParam> = Creator()
    }
}
