/*
 * Navigates from the current fragment to the navigation settings destination; findNavController
 * throws if the fragment has no navigation controller.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import androidx.fragment.app.Fragment
import com.sysazo.local.bike.R
import app.map.control.MapController
import androidx.navigation.fragment.findNavController

class OpenNavigationSettingDeviceActionItem : DeviceActionItem() {
    override operator fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        currentFragment.findNavController().navigate(R.id.fragment_setting_navigation)
    }
}
