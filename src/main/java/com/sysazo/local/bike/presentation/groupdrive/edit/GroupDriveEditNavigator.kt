/*
 * Declares the navigation and message callbacks the group drive edit view model calls, extending
 * ToolbarNavigator so one implementation serves both.
 */
package com.sysazo.local.bike.presentation.groupdrive.edit

import androidx.annotation.StringRes
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface GroupDriveEditNavigator:ToolbarNavigator {
    fun showGroupDriveDetail(groupCode: String)

    fun showFenmeTiaTop()

    fun showConfirmInputTextDelete()

    fun showSnack(@StringRes resId:Int)

    fun showSnackText(message: String)
}
