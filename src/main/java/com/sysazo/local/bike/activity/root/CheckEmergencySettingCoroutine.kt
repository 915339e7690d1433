package com.sysazo.local.bike.activity.root

private suspend fun checkEmergencySetting(viewModel: RootViewModel) {
    viewModel.checkAndShowEmergencySettingSheet()
}
