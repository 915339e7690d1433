/*
 * Turns a SimpleRouteSearchParam into a RouteSearchParam by delegation. Parcel writing forwards to
 * it, and CREATOR reconstructs it, so the wrapper's parcel form equals the wrapped one's.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import android.os.Parcel
import android.os.Parcelable

/** マイフォルダ結果画面ルート検索パラメーター． */
data class MyFolderList(private val locations: SimpleRouteSearchParam) :
    RouteSearchParam(), RouteResultLocationProvider by locations {

    /**
     * Creates the wrapped SimpleRouteSearchParam from origin and goal.
     */
    constructor(
        origin: RouteResultLocation,
        goal: RouteResultLocation
    ) : this(SimpleRouteSearchParam(origin, goal))

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nothing is written before or after the wrapped data.
        locations.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyFolderList> {
            override fun newArray(size: Int): Array<out MyFolderList?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): MyFolderList {
                // Reads the wrapped data from the parcel's current position.
                return MyFolderList(SimpleRouteSearchParam.CREATOR.createFromParcel(parcel))
            }
        }
    }
}
