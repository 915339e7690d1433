/*
 * Navigates from the current fragment to the user location store destination and ignores the map
 * controller; findNavController throws when the fragment has no navigation controller.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import androidx.fragment.app.Fragment
import com.sysazo.local.bike.R
import app.map.control.MapController
import androidx.navigation.fragment.findNavController

class OpenUserLocationMarkerStoreDeviceActionItem : DeviceActionItem() {
    override operator fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        currentFragment.findNavController().navigate(R.id.fragment_user_location_store)
    }
}
