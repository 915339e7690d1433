/*
 * Holds one route endpoint: a name, integer coordinates, an optional road category, codes, flags
 * and an optional section priority. It is built from an NTRouteSpot or a Spot, and it converts to
 * an NTGeoLocation, a RequestSpot or a Spot. It implements Parcelable by hand. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order. Each nullable enum is
 * preceded by an int flag that says whether its name follows.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import android.os.Parcel
import android.os.Parcelable
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.routesearch.route.NTCarRoadCategory
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.route.RoadCategory
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.infra.net.response.routesearch.RequestSpot
import app.util8.getSpotKey
import app.util8.toCoord

data class RouteResultLocation(
    val name: String,
    val latMillSec: Int,
    val lonMillSec: Int,
    val roadCategory: RoadCategory? = null,
    val code: String? = null,
    val addressCode: String? = null,
    val type: PeltaRiaType = PeltaRiaType.NORMAL,
    val nodeId: String? = null,
    val intersectionId: String? = null,
    val isExcludeTunnel: Boolean = false,
    val useRouteAddressCode: Boolean = false,
    val sectionPriority: RoutePriority? = null,
    val isVirtualSpot: Boolean = false,
    val touringRoadId: String? = null,
) : Parcelable {
    /**
     * A missing spot name falls back to the name of RouteSpotName.Unknown. A missing spotLocation
     * looks up the category for NTCarRoadCategory.EMPTY and sets isExcludeTunnel to false. nodeId,
     * intersectionId, sectionPriority, isVirtualSpot and touringRoadId keep their defaults.
     */
    constructor(routeSpot: NTRouteSpot, searchType: PeltaRiaType = PeltaRiaType.NORMAL) : this(
        name = routeSpot.spotName ?: RouteSpotName.Unknown.name,
        latMillSec = routeSpot.toCoord().lat,
        lonMillSec = routeSpot.toCoord().lon,
        roadCategory = RoadCategory.findByCategory(routeSpot.spotLocation?.roadCategory ?: NTCarRoadCategory.EMPTY),
        code = routeSpot.getSpotKey(),
        addressCode = routeSpot.addressCode,
        type = searchType,
        isExcludeTunnel = routeSpot.spotLocation?.isExcludeTunnel ?: false,
    )

    /**
     * sectionPriority, isVirtualSpot and touringRoadId keep their defaults, because Spot supplies
     * no values for them here.
     */
    constructor(spot: Spot, searchType: PeltaRiaType = PeltaRiaType.NORMAL) : this(
        name = spot.name ?: RouteSpotName.Unknown.name,
        latMillSec = spot.coord.lat,
        lonMillSec = spot.coord.lon,
        roadCategory = spot.roadCategory(),
        code = spot.code,
        addressCode = spot.addressCode,
        type = searchType,
        nodeId = spot.nodeId,
        intersectionId = spot.intersectionId,
        isExcludeTunnel = spot.isExcludeTunnel,
        useRouteAddressCode = spot.useRouteAddressCode,
    )

    fun toGeoLocation() = NTGeoLocation(latMillSec, lonMillSec)

    /**
     * The coordinates are widened to Double with no unit change, so 128000000 becomes 128000000.0.
     * A null roadCategory passes a null search parameter.
     */
    fun toRequestSpot() = RequestSpot(
        name,
        latMillSec.toDouble(),
        lonMillSec.toDouble(),
        code,
        roadCategory?.totalRouteSearchParam,
    )

    /**
     * type, sectionPriority, isVirtualSpot, touringRoadId and the exact roadCategory are not
     * carried over into the Spot.
     */
    fun toSpot() = Spot(
        name = name,
        coord = Coord(latMillSec, lonMillSec),
        code = code,
        nodeId = nodeId,
        intersectionId = intersectionId,
        isHighway = when (roadCategory) {
            // Only EXPRESS maps to true. Every other category, and null, gives null rather than
            // false.
            RoadCategory.EXPRESS -> true
            else -> null
        },
        isExcludeTunnel = isExcludeTunnel,
        useRouteAddressCode = useRouteAddressCode,
        addressCode = addressCode,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(latMillSec)
        dest.writeInt(lonMillSec)
        // A null category is written as a 0 flag with no string after it. Otherwise a 1 flag is
        // followed by the constant name.
        if (roadCategory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Enums travel by constant name. Renaming a RoadCategory, PeltaRiaType or
            // RoutePriority constant makes valueOf throw when an older parcel is read.
            dest.writeString(roadCategory.name)
        }
        // Nullable strings are written directly, and readString returns them as null on the other
        // side.
        dest.writeString(code)
        dest.writeString(addressCode)
        dest.writeString(type.name)
        dest.writeString(nodeId)
        dest.writeString(intersectionId)
        // Booleans travel as 1 or 0. The reader treats any non-zero value as true.
        dest.writeInt(if (isExcludeTunnel) 1 else 0)
        dest.writeInt(if (useRouteAddressCode) 1 else 0)
        if (sectionPriority == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(sectionPriority.name)
        }
        dest.writeInt(if (isVirtualSpot) 1 else 0)
        dest.writeString(touringRoadId)
    }

    class Creator : Parcelable.Creator<RouteResultLocation> {
        /**
         * Reads must follow writeToParcel field for field. Any field added, removed or reordered
         * on one side shifts every later read on the other. name and type are unwrapped with !!
         * because writeToParcel always writes them non-null.
         */
        override fun createFromParcel(source: Parcel): RouteResultLocation =
            RouteResultLocation(
                name = source.readString()!!,
                latMillSec = source.readInt(),
                lonMillSec = source.readInt(),
                roadCategory = if (source.readInt() == 0) {
                    null
                } else {
                    RoadCategory.valueOf(source.readString()!!)
                },
                code = source.readString(),
                addressCode = source.readString(),
                type = PeltaRiaType.valueOf(source.readString()!!),
                nodeId = source.readString(),
                intersectionId = source.readString(),
                isExcludeTunnel = source.readInt() != 0,
                useRouteAddressCode = source.readInt() != 0,
                sectionPriority = if (source.readInt() == 0) {
                    null
                } else {
                    RoutePriority.valueOf(source.readString()!!)
                },
                isVirtualSpot = source.readInt() != 0,
                touringRoadId = source.readString(),
            )

        /**
         * Android uses this to size arrays of parcels. The slots stay null until they are filled.
         */
        override fun newArray(size: Int): Array<RouteResultLocation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteResultLocation> = Creator()
    }
}
