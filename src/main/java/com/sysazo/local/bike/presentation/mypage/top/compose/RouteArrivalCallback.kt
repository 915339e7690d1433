package com.sysazo.local.bike.presentation.mypage.top.compose

import com.sysazo.components.common.location.NTGeoCalculate
import com.sysazo.local.bike.data.groupdrive.GroupDriveRouteStatus
import com.sysazo.local.bike.infra.GroupDriveStatusFunction
import com.sysazo.local.bike.infra.database.garage.GarageEntity
import com.sysazo.local.bike.presentation.mypage.top.MyPageTopViewModel
import androidx.compose.runtime.MutableState
import app.guidance.MapStateSlots
import app.map.control.MapResult
import app.routesearch.RouteSearchSession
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
            val slots = first as MapStateSlots
            val statusFunction = second as GroupDriveStatusFunction
            val result = arg as MapResult<*, *>
            // A non-Success result reports no status at all.
            if (result is MapResult.MapResultSuccess<*, *>) {
                // The Success value must be a Triple whose first element is the guided route, or
                // the cast throws.
                val routeResult = ((result.data as Triple<*, *, *>).first as RouteSearchSession).getNvRouteResult()
                val destination = routeResult?.destination
                // The rider's last position may be null; current?.location then passes null into
                // the distance check.
                val current = slots.mapStateController.selectedSpotInfo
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

/**
 * The my page garage's main bike dialog confirmed: the bike becomes the main bike and the dialog
 * state is cleared, as the screen's onSetMainBike does.
 */
@Suppress("UNCHECKED_CAST")
private fun onGarageItemActionWithState(viewModel: MyPageTopViewModel, dialog: MutableState<*>, bike: GarageEntity) {
    viewModel.setMainBike(bike)
    (dialog as MutableState<GarageEntity?>).value = null
}
