package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import androidx.fragment.app.Fragment
import androidx.navigation.e_2
import com.sysazo.local.bike.R
import app.map.control.MapController
import navigation.findNavController

class OpenNavigationSettingDeviceActionItem : DeviceActionItem() {
    override operator fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        // Opens the navigation settings destination; the map controller is not used.
        e_2.a(currentFragment.findNavController(), R.id.fragment_setting_navigation)
    }
}
