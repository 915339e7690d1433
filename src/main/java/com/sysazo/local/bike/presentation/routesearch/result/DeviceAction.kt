/*
 * Route search parameter for a search started by a device action. It adds a date, a time basis, an
 * optional jam-avoidance choice, a free-member navigation flag, an optional service and an
 * optional back URL to the delegated locations. writeToParcel and CREATOR must agree on one fixed
 * order: locations, date, time basis, jam flag, navigation flag, service, back URL. Nullable
 * values are written as an int presence flag, followed by the value only when it is present.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.bike.data.deviceaction.IntentNtjService
import com.sysazo.local.bike.data.route.RouteTimeBasis
import java.util.Date

data class DeviceAction(
    private val locations: SimpleRouteSearchParam,
    val date: Date,
    val timeBasis: RouteTimeBasis, // 時間基準
    val isJamAvoidance: Boolean?, // 混雑回避優先
    val isNavigationEnableFreeMember: Boolean, // ナビ判断用
    val ntjService: IntentNtjService?,
    val backUrl: String?,
) : RouteSearchParam(), RouteResultLocationProvider by locations {

    /**
     * Builds the wrapped locations from origin, goal and viaList, then passes every other argument
     * through as given.
     */
    constructor(
        origin: RouteResultLocation,
        goal: RouteResultLocation,
        viaList: List<RouteResultLocation>?,
        date: Date,
        timeBasis: RouteTimeBasis,
        isJamAvoidance: Boolean?,
        isNavigationEnableFreeMember: Boolean,
        ntjService: IntentNtjService?,
        backUrl: String?,
    ) : this(
        SimpleRouteSearchParam(origin, goal, viaList),
        date,
        timeBasis,
        isJamAvoidance,
        isNavigationEnableFreeMember,
        ntjService,
        backUrl,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        locations.writeToParcel(parcel, flags)
        parcel.writeSerializable(date)
        // Enum values travel by name and come back through valueOf, so renaming a constant makes
        // existing parcels fail to load with IllegalArgumentException.
        parcel.writeString(timeBasis.name)
        // Presence flag followed by the value
        if (isJamAvoidance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isJamAvoidance) 1 else 0)
        }
        parcel.writeInt(if (isNavigationEnableFreeMember) 1 else 0)
        // Same presence-flag scheme as isJamAvoidance, but the value is the enum name.
        if (ntjService == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(ntjService.name)
        }
        // writeString takes null directly, and readString gives null back, so no flag is needed
        // here.
        parcel.writeString(backUrl)
    }

    companion object {
        @JvmField
        val CREATOR =  object : Parcelable.Creator<DeviceAction> {
            override fun createFromParcel(parcel: Parcel): DeviceAction {
                // Named arguments are evaluated in source order, which keeps the reads in the same
                // order as the writes.
                return DeviceAction(
                    locations = SimpleRouteSearchParam.CREATOR.createFromParcel(parcel),
                    date = parcel.readSerializable() as Date,
                    timeBasis = RouteTimeBasis.valueOf(parcel.readString()!!),
                    isJamAvoidance = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    isNavigationEnableFreeMember = parcel.readInt() != 0,
                    ntjService = if (parcel.readInt() != 0) IntentNtjService.valueOf(parcel.readString()!!) else null,
                    backUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DeviceAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
