/*
 * Serves as a parcelable route search parameter that delegates origin, goal and via list to a
 * wrapped SimpleRouteSearchParam. Setting goal writes through to that wrapped object. Parcelling
 * writes only the wrapped parameter, and CREATOR reads it back with
 * SimpleRouteSearchParam.CREATOR, so both sides depend on the same format.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import android.os.Parcel
import android.os.Parcelable

/**
 * The primary constructor holds only locations, so generated equals, hashCode and copy work on the
 * wrapped parameter.
 */
data class TouringRoadDetail(
    private val locations: SimpleRouteSearchParam,
) : RouteSearchParam(), RouteResultLocationProvider {

    override val origin: RouteResultLocation
        get() = locations.origin

    override var goal: RouteResultLocation
        get() = locations.goal
        set(value) { locations.goal = value }

    override val viaList: List<RouteResultLocation>?
        get() = locations.viaList

    constructor(
        origin: RouteResultLocation,
        goal: RouteResultLocation,
        viaList: List<RouteResultLocation>? = null,
    ) : this(SimpleRouteSearchParam(origin, goal, viaList))

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        locations.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TouringRoadDetail> = object : Parcelable.Creator<TouringRoadDetail> {
            override fun createFromParcel(source: Parcel): TouringRoadDetail {
                return TouringRoadDetail(SimpleRouteSearchParam.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<TouringRoadDetail?> = arrayOfNulls(size)
        }
    }
}
