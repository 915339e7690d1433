/*
 * Base for actions that each subclass performs against the current fragment and a map controller,
 * called with operator invoke syntax.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import androidx.fragment.app.Fragment
import app.map.control.MapController

abstract class DeviceActionItem {
    abstract operator fun invoke(
        currentFragment: Fragment,
        mapStateController: MapController
    )
}
