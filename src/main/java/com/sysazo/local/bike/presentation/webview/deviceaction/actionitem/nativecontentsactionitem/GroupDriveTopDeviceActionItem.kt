/*
 * Opens the group drive top screen with a fixed bundle that asks it to show the main menu. Both
 * destination and args are set at construction, so action is not overridden.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import android.os.Bundle
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.groupdrive.top.GroupDriveTopFragmentArgs
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem

internal class GroupDriveTopDeviceActionItem : NativeContentsDeviceActionItem() {
    override val destinationId: Int = R.id.fragment_group_drive_top
    override var args: Bundle? = GroupDriveTopFragmentArgs.Builder().apply {
        setIsShowMainMenu(true)
    }.build().toBundle()
}
