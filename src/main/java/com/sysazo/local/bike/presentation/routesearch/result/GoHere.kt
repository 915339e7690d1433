/*
 * Packs origin, goal and optional via points into a SimpleRouteSearchParam and exposes them as a
 * RouteSearchParam. Location access and parcel writing and reading are handed to that wrapped
 * object unchanged.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import android.os.Parcel
import android.os.Parcelable

/** ここに行く検索ルート検索パラメーター． */
data class GoHere(private val locations: SimpleRouteSearchParam) :
    RouteSearchParam(), RouteResultLocationProvider by locations {

    /**
     * Unlike the two-point wrappers, this one also takes viaList; leaving it out passes null on to
     * SimpleRouteSearchParam.
     */
    constructor(
        origin: RouteResultLocation,
        goal: RouteResultLocation,
        viaList: List<RouteResultLocation>? = null
    ) : this(SimpleRouteSearchParam(origin, goal, viaList))

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Via points, if any, are written by SimpleRouteSearchParam, not here.
        locations.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoHere> {
            override fun newArray(size: Int): Array<out GoHere?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): GoHere {
                // Restores the wrapper from a freshly read SimpleRouteSearchParam.
                return GoHere(SimpleRouteSearchParam.CREATOR.createFromParcel(parcel))
            }
        }
    }
}
