/*
 * Restarts the app through the current fragment's host activity, and returns without doing
 * anything when the fragment has no activity.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import androidx.fragment.app.Fragment
import app.map.control.MapController
import app.util8.restartApp

class RestartApplicationDeviceActionItem : DeviceActionItem() {
    override operator fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        val activity = currentFragment.activity ?: return
        activity.restartApp()
    }
}
