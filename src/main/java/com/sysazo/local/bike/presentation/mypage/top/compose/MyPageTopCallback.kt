package com.sysazo.local.bike.presentation.mypage.top.compose

import com.sysazo.local.bike.data.groupdrive.GroupDriveRouteStatus
import com.sysazo.local.bike.infra.GroupDriveStatusFunction
import com.sysazo.local.bike.infra.database.garage.GarageEntity
import com.sysazo.local.bike.presentation.mypage.top.MyPageTopViewModel

/**
 * Shared single-argument callback; [kind] selects which action runs against [target].
 */
class MyPageTopCallback(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Kind 0 selects the garage action and any other kind the status update; a target or arg of
     * the wrong type throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> onGarageItemAction(target as MyPageTopViewModel, arg as GarageEntity)
        else -> {
            val statusFunction = target as GroupDriveStatusFunction
            // arg is ignored here, so this branch always reports MOVING.
            statusFunction.invoke(GroupDriveRouteStatus.MOVING, null)
            Unit
        }
    }
}

/**
 * The my page garage's tap on a bike: the bike's edit screen opens (MyPageTopViewModel.onBikeEditClick,
 * as the screen's onBikeEditClick does).
 */
private fun onGarageItemAction(viewModel: MyPageTopViewModel, bike: GarageEntity) {
    viewModel.onBikeEditClick(bike)
}
