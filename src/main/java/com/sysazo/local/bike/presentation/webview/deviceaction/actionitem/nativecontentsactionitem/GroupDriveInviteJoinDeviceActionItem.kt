/*
 * Handles a group drive invite. If the user has not yet joined a group, it reads the group code
 * from the action URI's query and navigates straight to the group drive top screen, passing the
 * code as the invite code. Unlike the NativeContentsDeviceActionItem subclasses in this package,
 * it extends DeviceActionItem, overrides invoke and calls the nav controller itself.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import android.net.Uri
import androidx.fragment.app.Fragment
import app.map.control.MapController
import app.util8.getNavController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import com.sysazo.local.bike.presentation.groupdrive.top.GroupDriveTopFragmentArgs
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.DeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.hostKodein
import com.sysazo.local.bike.usecase.GroupDriveUseCase
import org.kodein.di.direct
import org.kodein.di.generic.instance

internal class GroupDriveInviteJoinDeviceActionItem(private val actionUri: Uri) : DeviceActionItem() {

    override fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        val gduc = currentFragment.hostKodein()?.direct?.instance<GroupDriveUseCase>() ?: return
        // A user who has already joined a group gets no navigation, and the invite is ignored.
        if (gduc.isJoinedGroup()) return

        // A missing parameter becomes an empty string, so the top screen still opens with an empty
        // invite code.
        val groupCode = actionUri.getQueryParameter(DeviceTagParameter.GROUP_DRIVE_JOIN_GROUP_CODE.parameter).orEmpty()
        val args = GroupDriveTopFragmentArgs.Builder().setInviteCode(groupCode).build().toBundle()
        // Open the group drive top screen with the invite code
        currentFragment.getNavController().navigate(R.id.fragment_group_drive_top, args, null)
    }
}
