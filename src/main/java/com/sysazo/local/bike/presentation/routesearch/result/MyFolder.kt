/*
 * Represents an origin and goal route search as a RouteSearchParam. It stores them in one
 * SimpleRouteSearchParam, which answers every delegated location call and does all parcel writing
 * and reading.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import android.os.Parcel
import android.os.Parcelable

/** マイフォルダ詳細画面ルート検索パラメーター． */
data class MyFolder(private val locations: SimpleRouteSearchParam) :
    RouteSearchParam(), RouteResultLocationProvider by locations {

    /**
     * Two-point constructor; no via list is passed.
     */
    constructor(
        origin: RouteResultLocation,
        goal: RouteResultLocation
    ) : this(SimpleRouteSearchParam(origin, goal))

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Output is exactly the wrapped object's, so the read path below must match it.
        locations.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyFolder> {
            override fun newArray(size: Int): Array<out MyFolder?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): MyFolder {
                // Reads one SimpleRouteSearchParam and wraps it again.
                return MyFolder(SimpleRouteSearchParam.CREATOR.createFromParcel(parcel))
            }
        }
    }
}
