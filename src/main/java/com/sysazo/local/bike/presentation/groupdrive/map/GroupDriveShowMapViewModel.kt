/*
 * Keeps a nullable navigator and forwards back clicks to it. After onCleared sets it to null,
 * onClickBack does nothing.
 */
package com.sysazo.local.bike.presentation.groupdrive.map

import androidx.lifecycle.ViewModel

class GroupDriveShowMapViewModel(
    var navigator: GroupDriveShowMapNavigator?
) : ViewModel() {
    public override fun onCleared() {
        super.onCleared()
        this.navigator = null
    }

    fun onClickBack() {
        navigator?.backPage()
    }
}
