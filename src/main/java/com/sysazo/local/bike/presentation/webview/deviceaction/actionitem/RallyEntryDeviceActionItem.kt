/*
 * Starts rally entry only when the current fragment is a TravelWebViewFragment; for any other
 * fragment the as? cast yields null and nothing happens.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import androidx.fragment.app.Fragment
import com.sysazo.local.bike.presentation.travel.TravelWebViewFragment
import app.map.control.MapController

class RallyEntryDeviceActionItem : DeviceActionItem() {
    override operator fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        (currentFragment as? TravelWebViewFragment)?.entryRally()
    }
}
