/*
 * Adapts a fragment and map controller pair into a one-argument function, so each device action
 * item passed in runs against that same fragment and controller.
 */
package app.root.callbacks

import androidx.fragment.app.Fragment
import app.map.control.MapController
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem

class DeviceActionItemInvoker internal constructor(val fragment: Fragment, val mapController: MapController) :
    Function1<NativeContentsDeviceActionItem, Unit> {
    override fun invoke(item: NativeContentsDeviceActionItem) {
        item.invoke(fragment, mapController)
    }
}
