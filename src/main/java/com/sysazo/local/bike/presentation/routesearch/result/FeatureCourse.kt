/*
 * Route search parameter for a featured course: delegated origin, goal and vias plus two booleans,
 * one for a navigation-free route and one for a ferry route. Parceling writes the wrapped
 * locations first and then the two flags as ints, and CREATOR reads them back in that same order.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import android.os.Parcel
import android.os.Parcelable

data class FeatureCourse(
    private val locations: SimpleRouteSearchParam,
    val isNaviFree: Boolean = false, // ナビ無料ルートである
    val isFerry: Boolean = false, // フェリールートである
) : RouteSearchParam(), RouteResultLocationProvider by locations {

    /**
     * Both flags default to false, so a caller passing only locations gets an ordinary course.
     */
    constructor(origin: RouteResultLocation, goal: RouteResultLocation, viaList: List<RouteResultLocation>? = null, isNaviFree: Boolean = false, isFerry: Boolean = false)
            : this(SimpleRouteSearchParam(origin, goal, viaList), isNaviFree, isFerry)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        locations.writeToParcel(parcel, flags)
        // Booleans are stored as 1 or 0, and reading treats any non-zero int as true.
        parcel.writeInt(if (isNaviFree) 1 else 0)
        parcel.writeInt(if (isFerry) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR =  object : Parcelable.Creator<FeatureCourse> {
            override fun createFromParcel(parcel: Parcel): FeatureCourse {
                // The read order must match writeToParcel: locations, then isNaviFree, then
                // isFerry. Swapping the two flags would silently exchange their values.
                return FeatureCourse(
                    locations = SimpleRouteSearchParam.CREATOR.createFromParcel(parcel),
                    isNaviFree = parcel.readInt() != 0,
                    isFerry = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FeatureCourse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
