/*
 * Holds a route search's origin and goal as a parcelable RouteSearchParam; every
 * RouteResultLocationProvider call and all parceling go to the wrapped SimpleRouteSearchParam, and
 * data class equality compares only that object.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import android.os.Parcel
import android.os.Parcelable

/** フリーワードトップからフリーワード結果画面ルート検索パラメーター． */
data class FenmeTiaResult(private val locations: SimpleRouteSearchParam) :
    RouteSearchParam(), RouteResultLocationProvider by locations {

    /**
     * Builds the wrapped SimpleRouteSearchParam from the two points.
     */
    constructor(
        origin: RouteResultLocation,
        goal: RouteResultLocation
    ) : this(SimpleRouteSearchParam(origin, goal))

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Adds no fields of its own, so the parcel holds exactly what SimpleRouteSearchParam
        // writes.
        locations.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FenmeTiaResult> {
            override fun newArray(size: Int): Array<out FenmeTiaResult?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): FenmeTiaResult {
                // Relies on that layout: it reads one SimpleRouteSearchParam back and wraps it.
                return FenmeTiaResult(SimpleRouteSearchParam.CREATOR.createFromParcel(parcel))
            }
        }
    }
}
