/*
 * Start entry of a route search with the start badge and hint, written to and read from a Parcel.
 * It defaults to CURRENT, so a start built with only a spot has its name replaced by the
 * current-location label. Fields are written as spot, type name, presence flag, then touring-road
 * fields, and CREATOR reads them in that same order.
 */
package com.sysazo.local.bike.infra.database.route.data

import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Spot
import app.bike.badge.BadgeContent

class RouteSpotStart(
    spot: Spot? = null,
    peltaRiaType: PeltaRiaType = PeltaRiaType.CURRENT,
    touringRoadInfo: TouringRoadSpotInfo? = null,
) : RouteSearchSpotType(spot, peltaRiaType, touringRoadInfo), Parcelable {

    override val imageResourceId: BadgeContent
        get() = BadgeContent.Resource(com.sysazo.local.bike.R.drawable.vector_route_start_small)

    override val hint: Int
        get() = R.string.route_search_top_search_start

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(spot, flags)
        parcel.writeString(searchType.name)
        // Copied to a local so the null check smart-casts the mutable property.
        val touring = touringRoadInfo
        if (touring == null) {
            // Flag 0 tells the reader that no touring-road fields follow; 1 means they come next.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            touring.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RouteSpotStart> {
        override fun createFromParcel(parcel: Parcel): RouteSpotStart {
            // valueOf throws if the stored name matches no PeltaRiaType constant. The flag read
            // decides whether touring-road fields follow.
            return RouteSpotStart(
                parcel.readParcelable(RouteSpotStart::class.java.classLoader),
                PeltaRiaType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else TouringRoadSpotInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RouteSpotStart?> {
            return arrayOfNulls(size)
        }
    }
}
