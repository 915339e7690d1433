/*
 * Goal entry of a route search with the goal badge and hint, written to and read from a Parcel.
 * The write order must match CREATOR's read order: spot, type name, a presence flag, then
 * touring-road fields. Rebuilding goes through the constructor, so CURRENT, HOME and OFFICE goals
 * get their label again and lose touring-road info.
 */
package com.sysazo.local.bike.infra.database.route.data

import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Spot
import app.bike.badge.BadgeContent

class RouteSpotGoal(
    spot: Spot? = null,
    peltaRiaType: PeltaRiaType = PeltaRiaType.NORMAL,
    touringRoadInfo: TouringRoadSpotInfo? = null,
) : RouteSearchSpotType(spot, peltaRiaType, touringRoadInfo), Parcelable {

    override val imageResourceId: BadgeContent
        get() = BadgeContent.Resource(com.sysazo.local.bike.R.drawable.vector_route_goal_small)

    override val hint: Int
        get() = R.string.route_search_top_search_goal

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(spot, flags)
        // Stored by constant name rather than id, so createFromParcel needs a constant with this
        // same name.
        parcel.writeString(searchType.name)
        val touring = touringRoadInfo
        if (touring == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline, not by writeParcelable, so no class name precedes it and the reader
            // calls TouringRoadSpotInfo.CREATOR directly.
            touring.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RouteSpotGoal> {
        override fun createFromParcel(parcel: Parcel): RouteSpotGoal {
            // valueOf throws if the stored name matches no PeltaRiaType constant. The flag read
            // decides whether touring-road fields follow.
            return RouteSpotGoal(
                parcel.readParcelable(RouteSpotGoal::class.java.classLoader),
                PeltaRiaType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else TouringRoadSpotInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RouteSpotGoal?> {
            return arrayOfNulls(size)
        }
    }
}
