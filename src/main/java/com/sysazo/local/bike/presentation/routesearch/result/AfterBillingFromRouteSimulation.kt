/*
 * Parcelable route search parameter that pairs origin, goal and vias with a date and a
 * start-or-goal time basis. The location properties delegate to a wrapped SimpleRouteSearchParam,
 * which also writes and reads its own part of the parcel. The parcel holds locations, then the
 * date as a serializable, then the basis name, and createFromParcel reads them back in that same
 * order.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.bike.data.route.RouteTimeBasis
import java.util.Date

data class AfterBillingFromRouteSimulation(
    private val locations: SimpleRouteSearchParam,
    val date: Date,
    val timeBasis: RouteTimeBasis,
) : RouteSearchParam(), RouteResultLocationProvider {
    constructor(
        origin: RouteResultLocation,
        goal: RouteResultLocation,
        viaList: List<RouteResultLocation>?,
        date: Date,
        timeBasis: RouteTimeBasis,
    ) : this(SimpleRouteSearchParam(origin, goal, viaList), date, timeBasis)

    override val origin: RouteResultLocation
        get() = locations.origin
    override var goal: RouteResultLocation
        get() = locations.goal
        set(value) {
            // The goal is written into the wrapped object; a data class copy shares that same
            // object, so setting goal on a copy also changes the original.
            locations.goal = value
        }
    override val viaList: List<RouteResultLocation>?
        get() = locations.viaList

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        locations.writeToParcel(dest, flags)
        dest.writeSerializable(date)
        // The basis is stored by enum name; reading throws if the string is null or is not a
        // RouteTimeBasis constant name.
        dest.writeString(timeBasis.name)
    }

    companion object CREATOR : Parcelable.Creator<AfterBillingFromRouteSimulation> {
        override fun createFromParcel(parcel: Parcel): AfterBillingFromRouteSimulation {
            return AfterBillingFromRouteSimulation(
                SimpleRouteSearchParam.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as Date,
                RouteTimeBasis.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<AfterBillingFromRouteSimulation?> = arrayOfNulls(size)
    }
}
