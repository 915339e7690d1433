/*
 * Adapts a SimpleRouteSearchParam into a RouteSearchParam by delegation. Location lookups and
 * parcel output go straight to it, and CREATOR rebuilds the wrapper from the same parcel layout.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import android.os.Parcel
import android.os.Parcelable

/** グループドライブルート検索結果画面ルート検索パラメーター． */
data class GroupDrive(private val locations: SimpleRouteSearchParam) :
    RouteSearchParam(), RouteResultLocationProvider by locations {

    /**
     * Secondary constructor for the common two-point case.
     */
    constructor(
        origin: RouteResultLocation,
        goal: RouteResultLocation
    ) : this(SimpleRouteSearchParam(origin, goal))

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing only the wrapped object keeps write and read symmetrical with CREATOR.
        locations.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GroupDrive> {
            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<out GroupDrive?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): GroupDrive {
                return GroupDrive(SimpleRouteSearchParam.CREATOR.createFromParcel(parcel))
            }
        }
    }
}
