/*
 * Fills in the group drive detail screen's arguments when the action runs. It reads the group code
 * saved by GroupDriveUseCase and packs it into a bundle that goes with the fixed detail
 * destination.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import androidx.fragment.app.Fragment
import app.map.control.MapController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.groupdrive.detail.GroupDriveDetailFragmentArgs
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.hostKodein
import com.sysazo.local.bike.usecase.GroupDriveUseCase
import org.kodein.di.direct
import org.kodein.di.generic.instance

internal class GroupDriveDetailDeviceActionItem : NativeContentsDeviceActionItem() {
    override val destinationId: Int = R.id.fragment_group_drive_detail

    override fun action(currentFragment: Fragment, mapStateController: MapController) {
        // If no host Kodein is found, the method returns before args is set, so args keeps
        // whatever it held before.
        val gduc = currentFragment.hostKodein()?.direct?.instance<GroupDriveUseCase>() ?: return
        args = GroupDriveDetailFragmentArgs.Builder()
            .setGroupCode(gduc.getSavedGroupCode())
            .build()
            .toBundle()
    }
}
