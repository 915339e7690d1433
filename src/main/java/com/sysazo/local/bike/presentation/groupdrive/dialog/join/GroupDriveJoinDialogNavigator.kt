/*
 * Lists the actions the join dialog's view model asks its host to perform.
 */
package com.sysazo.local.bike.presentation.groupdrive.dialog.join

import androidx.annotation.StringRes

interface GroupDriveJoinDialogNavigator {
    fun onClickClose()
    fun onClickJoin(inviteCode: String)
    fun showToast(@StringRes message: Int)
}
