/*
 * Route search parameter holding just an origin and a goal. It wraps a SimpleRouteSearchParam,
 * forwards the location-provider interface to it by delegation, and parcels itself by writing and
 * reading only that wrapped value.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import android.os.Parcel
import android.os.Parcelable

data class CategoryResult(private val locations: SimpleRouteSearchParam) : RouteSearchParam(), RouteResultLocationProvider by locations {

    /**
     * Calls the two-argument SimpleRouteSearchParam form, so this type never passes a via list.
     */
    constructor(origin: RouteResultLocation, goal: RouteResultLocation) : this(SimpleRouteSearchParam(origin, goal))

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        locations.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR =  object : Parcelable.Creator<CategoryResult> {
            override fun createFromParcel(parcel: Parcel): CategoryResult {
                // Reads only what writeToParcel wrote, so any field added there must be read here
                // in the same order.
                return CategoryResult(SimpleRouteSearchParam.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<CategoryResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
