/*
 * Dispatches by kind to one of three actions: adding a Spot to the route as a via point, reporting
 * MOVING to a group-drive status function, or setting a fuel-price filter on the gas-price map
 * view model.
 */
package com.sysazo.local.bike.presentation.spotdetail

import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.gasprice.GasPriceMapFuelPriceFilterType
import com.sysazo.local.bike.data.groupdrive.GroupDriveRouteStatus
import com.sysazo.local.bike.infra.GroupDriveStatusFunction
import gasprice.GasPriceMapViewModel2

// Shared callback whose behaviour is selected by kind.
class SpotDetailSelectFunction(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 ->
            SpotDetailViewModel.addViaSpotToRoute(target as SpotDetailViewModel, value as Spot)
        // Kind 1 ignores the incoming value and always reports MOVING with a null second argument.
        1 -> {
            (target as GroupDriveStatusFunction).invoke(GroupDriveRouteStatus.MOVING, null)
            // Unit is returned explicitly, so callers get Unit rather than whatever the status
            // function returns.
            Unit
        }
        else -> {
            (target as GasPriceMapViewModel2).onSetFuelPriceFilterType(value as GasPriceMapFuelPriceFilterType)
            Unit
        }
    }
}
