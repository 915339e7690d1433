/*
 * Actions the created-group dialog hands back to its host: copying and sharing the invite code.
 */
package com.sysazo.local.bike.presentation.groupdrive.dialog.create

interface GroupDriveGroupCreatedDialogCallback {
    fun copyInviteCode()
    fun shareInviteCode()
}
