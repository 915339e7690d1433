/*
 * Id 0 runs the save-confirm reducer on a UiState and returns its result; any other id ignores the
 * argument and returns a new GroupDriveGoalSettingHolder on each call.
 */
package com.sysazo.local.bike.presentation.biography.edit

import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder

class GroupDriveGoalSettingHolderFactory(private val id: Int) : Function1<Any?, Any?> {

    override fun invoke(param1: Any?): Any? =
        when (id) {
            0 -> com.sysazo.local.bike.presentation.biography.edit.BiographyEditViewModel.reduceShowSaveConfirm(
                param1 as com.sysazo.local.bike.presentation.biography.edit.BiographyEditViewModel.UiState
            )
            else -> GroupDriveGoalSettingHolder()
        }
}
