/*
 * Pops the top destination off the back stack of the navigation controller that hosts the given
 * fragment, returning one screen back.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import androidx.fragment.app.Fragment
import app.map.control.MapController
import androidx.navigation.fragment.NavHostFragment

class BackScreenDeviceActionItem : DeviceActionItem() {
    override fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        NavHostFragment.findNavController(currentFragment).popBackStack()
    }
}
