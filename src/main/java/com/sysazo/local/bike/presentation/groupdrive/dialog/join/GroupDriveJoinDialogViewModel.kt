/*
 * Holds the invite code typed into the join dialog and decides whether pressing join forwards it
 * or shows an error toast. A change listener keeps the join flag in step with the field, and
 * onCleared releases the navigator.
 */
package com.sysazo.local.bike.presentation.groupdrive.dialog.join

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.sysazo.local.bike.R

class GroupDriveJoinDialogViewModel(
    private var navigator: GroupDriveJoinDialogNavigator?,
    code: String?
) : ViewModel() {

    /**
     * A null argument becomes an empty string, so the field starts non-null.
     */
    val inviteCode = ObservableField<String>(code ?: "")

    /**
     * Seeded from the raw argument with isNullOrBlank. Later edits re-check it with isNotBlank.
     */
    private var enableJoin = !code.isNullOrBlank()

    init {
        inviteCode.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // Only String values update the flag; if the field is set to null, the previous flag
            // is kept.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                (sender as? ObservableField<*>)?.let { observeField ->
                    (observeField.get() as? String)?.let { code ->
                        enableJoin = code.isNotBlank()
                    }
                }
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        navigator = null
    }

    fun onClickClose() {
        navigator?.onClickClose()
    }

    /**
     * For example, a code of only spaces leaves the flag false, so pressing join shows the error
     * toast instead of forwarding the code.
     */
    fun onClickJoin() {
        if (enableJoin) {
            inviteCode.get()?.let { code ->
                navigator?.onClickJoin(code)
            }
        } else {
            navigator?.showToast(R.string.group_drive_join_dialog_error_message)
        }
    }
}
