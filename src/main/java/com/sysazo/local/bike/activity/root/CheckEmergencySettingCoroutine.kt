/*
 * Asks the view model to check and show the emergency setting sheet.
 */
package com.sysazo.local.bike.activity.root

internal suspend fun checkEmergencySetting(viewModel: RootViewModel) {
    viewModel.checkAndShowEmergencySettingSheet()
}
