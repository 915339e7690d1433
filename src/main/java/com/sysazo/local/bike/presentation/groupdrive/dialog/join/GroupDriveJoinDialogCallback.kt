/*
 * Receives the invite code the user confirmed in the join dialog.
 */
package com.sysazo.local.bike.presentation.groupdrive.dialog.join

interface GroupDriveJoinDialogCallback {
    fun onClickJoin(inviteCode: String)
}
