/*
 * Holds the invite code for the created-group dialog's layout and relays the layout's clicks to a
 * navigator. When cleared, it drops the navigator, so later clicks do nothing.
 */
package com.sysazo.local.bike.presentation.groupdrive.dialog.create

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class GroupDriveGroupCreatedDialogViewModel(
    private var navigator: GroupDriveGroupCreatedDialogNavigator?,
    code: String?
) : ViewModel() {

    /**
     * A null code becomes an empty string, so the layout never receives null.
     */
    val inviteCode = ObservableField(code ?: "")

    override fun onCleared() {
        super.onCleared()
        navigator = null
    }

    fun onClickClose() { navigator?.onClickClose() }
    fun onClickCopy() { navigator?.onClickCopy() }
    fun onClickShare() { navigator?.onClickShare() }
}
