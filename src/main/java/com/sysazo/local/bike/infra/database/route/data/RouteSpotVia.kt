/*
 * Via entry of a route search, numbered by a zero-based viaIndex that picks its badge. It carries
 * its fields through a Parcel with the index written first, ahead of the same spot, type name,
 * flag and touring-road layout that the start and goal entries use.
 */
package com.sysazo.local.bike.infra.database.route.data

import android.os.Parcel
import android.os.Parcelable
import app.bike.badge.BadgeContent
import app.bike.badge.BadgeSize
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Spot

class RouteSpotVia(
    index: Int,
    spot: Spot? = null,
    peltaRiaType: PeltaRiaType = PeltaRiaType.NORMAL,
    touringRoadInfo: TouringRoadSpotInfo? = null,
) : RouteSearchSpotType(spot, peltaRiaType, touringRoadInfo), Parcelable {
    val viaIndex = index


    /**
     * No spot or an empty name gives the generic place icon; otherwise indexes 0 to 9 map to the
     * VIA1 to VIA10 icons, e.g. viaIndex 3 gives VIA4's icon. Any other index, including
     * ViaSpotType.DEFAULT's -1, becomes an Overflow badge showing the index, e.g. 12 gives
     * Overflow(12, SMALL).
     */
    override val imageResourceId: BadgeContent
        get() = if (spot?.name.isNullOrEmpty()) {
            BadgeContent.Resource(com.sysazo.local.bike.R.drawable.vector_place)
        } else {
            when (viaIndex) {
                ViaSpotType.VIA1.index -> BadgeContent.Resource(ViaSpotType.VIA1.iconResId)
                ViaSpotType.VIA2.index -> BadgeContent.Resource(ViaSpotType.VIA2.iconResId)
                ViaSpotType.VIA3.index -> BadgeContent.Resource(ViaSpotType.VIA3.iconResId)
                ViaSpotType.VIA4.index -> BadgeContent.Resource(ViaSpotType.VIA4.iconResId)
                ViaSpotType.VIA5.index -> BadgeContent.Resource(ViaSpotType.VIA5.iconResId)
                ViaSpotType.VIA6.index -> BadgeContent.Resource(ViaSpotType.VIA6.iconResId)
                ViaSpotType.VIA7.index -> BadgeContent.Resource(ViaSpotType.VIA7.iconResId)
                ViaSpotType.VIA8.index -> BadgeContent.Resource(ViaSpotType.VIA8.iconResId)
                ViaSpotType.VIA9.index -> BadgeContent.Resource(ViaSpotType.VIA9.iconResId)
                ViaSpotType.VIA10.index -> BadgeContent.Resource(ViaSpotType.VIA10.iconResId)
                else -> BadgeContent.Overflow(viaIndex, BadgeSize.SMALL)
            }
        }


    override val hint: Int
        get() = R.string.route_search_top_search_via

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The index goes first because createFromParcel reads it first, to pass as the
        // constructor's first argument.
        dest.writeInt(viaIndex)
        dest.writeParcelable(spot, flags)
        dest.writeString(searchType.name)
        val touring = touringRoadInfo
        if (touring == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            touring.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RouteSpotVia> {
        override fun createFromParcel(parcel: Parcel): RouteSpotVia {
            // Throws if the stored type name matches no PeltaRiaType constant; a 0 flag means no
            // touring-road fields follow.
            return RouteSpotVia(
                parcel.readInt(),
                parcel.readParcelable(RouteSpotVia::class.java.classLoader),
                PeltaRiaType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else TouringRoadSpotInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RouteSpotVia?> {
            return arrayOfNulls(size)
        }
    }
}
