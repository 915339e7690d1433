/*
 * Base for device actions that open a native screen: invoke runs the overridable action hook first
 * and then navigates to destinationId with args, so the hook can still set args before navigation.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.map.control.MapController
import androidx.navigation.fragment.findNavController

abstract class NativeContentsDeviceActionItem : DeviceActionItem() {
    abstract val destinationId: Int

    open var args: Bundle? = null

    open fun action(currentFragment: Fragment, mapStateController: MapController) {
    }

    final override operator fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        action(currentFragment, mapStateController)
        currentFragment.findNavController().navigate(destinationId, args, null)
    }
}
