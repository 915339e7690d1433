/*
 * Pops the back stack down to the map screen destination; since inclusive is false, the map screen
 * stays and only the screens above it are removed.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import androidx.fragment.app.Fragment
import com.sysazo.local.bike.R
import app.map.control.MapController
import androidx.navigation.fragment.NavHostFragment

class BackToTopDeviceActionItem : DeviceActionItem() {
    override fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        NavHostFragment.findNavController(currentFragment)
            .popBackStack(R.id.fragment_show_map, false)
    }
}
