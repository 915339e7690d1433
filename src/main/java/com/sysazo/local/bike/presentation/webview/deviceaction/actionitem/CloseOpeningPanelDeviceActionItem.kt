/*
 * Resets the root view's navigation through the activity's RootViewModel when invoked; nothing
 * happens if the view model or its root view is null.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import androidx.fragment.app.Fragment
import com.sysazo.local.bike.activity.root.RootViewModel
import app.map.control.MapController

class CloseOpeningPanelDeviceActionItem(
    private val rootActivityViewModel: RootViewModel?
) : DeviceActionItem() {

    override fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        rootActivityViewModel?.rootView?.resetNavigation()
    }
}
