/*
 * Dispatches by kind to one of three actions: passing a loaded list to the spot detail view model,
 * setting a guidance sheet's state, or reporting PAUSING to a group-drive status function.
 */
package com.sysazo.local.bike.presentation.spotdetail

import com.sysazo.local.bike.data.groupdrive.GroupDriveRouteStatus
import com.sysazo.local.bike.infra.GroupDriveStatusFunction
import app.navi.guidance.GuidanceSheetView
import app.navi.guidance.SheetState

// Shared callback whose behaviour is selected by kind.
class SpotDetailSheetFunction(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 ->
            SpotDetailViewModel.onSoldaVoLoaded(target as SpotDetailViewModel, value as List<*>)
        // Kinds 1 and 2 return Unit; only kind 0 returns the view model's result.
        1 -> {
            (target as GuidanceSheetView).setSheetState(value as SheetState)
            Unit
        }
        else -> {
            (target as GroupDriveStatusFunction).invoke(GroupDriveRouteStatus.PAUSING, null)
            Unit
        }
    }
}
