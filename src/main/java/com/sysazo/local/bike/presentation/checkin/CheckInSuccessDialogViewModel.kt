/*
 * Holds the checked-in spot data and the orientation for binding, and forwards close clicks to the
 * navigator until the model is cleared.
 */
package com.sysazo.local.bike.presentation.checkin

import android.content.res.Configuration.ORIENTATION_PORTRAIT
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.sysazo.local.bike.data.travel.rally.CheckedInSpotData

class CheckInSuccessDialogViewModel(
    private var navigator: CheckInSuccessDialogNavigator?,
    val data: CheckedInSpotData?
) : ViewModel() {

    val orientation = ObservableInt(ORIENTATION_PORTRAIT)

    fun onClickClose() {
        navigator?.onClickCloseButton()
    }

    public override fun onCleared() {
        super.onCleared()
        // Drops the navigator reference so a cleared model no longer calls back into the dialog.
        navigator = null
    }
}
