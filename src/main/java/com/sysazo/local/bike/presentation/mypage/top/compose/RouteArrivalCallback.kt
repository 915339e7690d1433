package com.sysazo.local.bike.presentation.mypage.top.compose

import com.sysazo.components.common.location.NTGeoCalculate
import com.sysazo.local.bike.data.groupdrive.GroupDriveRouteStatus
import com.sysazo.local.bike.infra.GroupDriveStatusFunction
import com.sysazo.local.bike.infra.database.garage.GarageEntity
import com.sysazo.local.bike.presentation.mypage.top.MyPageTopViewModel
import common.LoadResult
import androidx.compose.runtime.MutableState
import location.LocationHolder
import route.RouteResponse
import app.util8.getNvRouteResult

/**
 * Shared single-argument callback with two captured values; [kind] selects the action.
 */
class RouteArrivalCallback(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    /**
     * Kind 0 selects the garage action, and any other kind the arrival check.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> onGarageItemActionWithState(first as MyPageTopViewModel, second as MutableState<*>, arg as GarageEntity)
        else -> {
            val locationHolder = first as LocationHolder
            val statusFunction = second as GroupDriveStatusFunction
            val result = arg as LoadResult<*>
            // A non-Success result reports no status at all.
            if (result is LoadResult.Success<*>) {
                // The Success value must be a Triple whose first element is a RouteResponse, or
                // the cast throws.
                val routeResult = getNvRouteResult((result.value as Triple<*, *, *>).first as RouteResponse)
                val destination = routeResult?.destination
                // lastLocation may be null; current?.location then passes null into the distance
                // check.
                val current = locationHolder.locationSource.lastLocation()
                // Within 100 m of the route's destination counts as arrived.
                statusFunction.invoke(
                    if (NTGeoCalculate.getDistance(current?.location, destination) < 100.0)
                        GroupDriveRouteStatus.ARRIVE
                    else
                        GroupDriveRouteStatus.BEFORE,
                    null
                )
            }
            // Returns Unit whether or not a status was reported.
            Unit
        }
    }
}
