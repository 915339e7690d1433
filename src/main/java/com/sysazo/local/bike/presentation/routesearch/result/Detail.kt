/*
 * Route search parameter for origin, goal and an optional via list. Location queries are delegated
 * to the wrapped SimpleRouteSearchParam. The parcel form is exactly that wrapped value's own
 * parcel form.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import android.os.Parcel
import android.os.Parcelable

data class Detail(private val locations: SimpleRouteSearchParam) : RouteSearchParam(), RouteResultLocationProvider by locations {

    /**
     * viaList defaults to null and is handed to SimpleRouteSearchParam unchanged.
     */
    constructor(origin: RouteResultLocation, goal: RouteResultLocation, viaList: List<RouteResultLocation>? = null) : this(SimpleRouteSearchParam(origin, goal, viaList))

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        locations.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR =  object : Parcelable.Creator<Detail> {
            override fun createFromParcel(parcel: Parcel): Detail {
                // Mirror of writeToParcel: only the wrapped locations are read back.
                return Detail(SimpleRouteSearchParam.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Detail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
