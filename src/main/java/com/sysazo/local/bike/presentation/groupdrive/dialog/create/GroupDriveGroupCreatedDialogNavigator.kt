/*
 * Click actions the dialog view model forwards to the dialog fragment that implements them.
 */
package com.sysazo.local.bike.presentation.groupdrive.dialog.create

interface GroupDriveGroupCreatedDialogNavigator {
    fun onClickClose()
    fun onClickCopy()
    fun onClickShare()
}
