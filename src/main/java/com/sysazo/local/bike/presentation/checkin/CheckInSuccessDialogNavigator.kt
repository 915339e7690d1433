/*
 * Callback the check-in success view model uses to ask the dialog to close.
 */
package com.sysazo.local.bike.presentation.checkin

interface CheckInSuccessDialogNavigator {
    fun onClickCloseButton()
}
