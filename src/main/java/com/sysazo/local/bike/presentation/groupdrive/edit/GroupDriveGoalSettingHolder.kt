/*
 * Holds a goal spot and a flag marking a spot choice under way; clearSetting resets both, and also
 * runs when the holder is cleared.
 */
package com.sysazo.local.bike.presentation.groupdrive.edit

import androidx.lifecycle.ViewModel
import com.sysazo.local.bike.data.Spot

class GroupDriveGoalSettingHolder : ViewModel() {
    var spot: Spot? = null
    var isGroupDriveSpotSetting: Boolean = false


    override fun onCleared() {
        super.onCleared()
        clearSetting()
    }

    fun clearSetting() {
        spot = null
        isGroupDriveSpotSetting = false
    }
}
