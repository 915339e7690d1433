/*
 * Wraps a SimpleRouteSearchParam as a RouteSearchParam. Location queries are delegated to the
 * wrapped object, and parceling is too, so the class adds no state beyond that object.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import android.os.Parcel
import android.os.Parcelable

/** フリーワードトップルート検索結果画面ルート検索パラメーター． */
data class FenmeTiaTop(private val locations: SimpleRouteSearchParam) :
    RouteSearchParam(), RouteResultLocationProvider by locations {

    /**
     * Lets callers pass origin and goal directly instead of building SimpleRouteSearchParam.
     */
    constructor(
        origin: RouteResultLocation,
        goal: RouteResultLocation
    ) : this(SimpleRouteSearchParam(origin, goal))

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel is the wrapped object's bytes only, with nothing extra written.
        locations.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FenmeTiaTop> {
            override fun newArray(size: Int): Array<out FenmeTiaTop?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): FenmeTiaTop {
                // Decodes those same bytes through SimpleRouteSearchParam.CREATOR.
                return FenmeTiaTop(SimpleRouteSearchParam.CREATOR.createFromParcel(parcel))
            }
        }
    }
}
