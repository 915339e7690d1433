/*
 * Opens the travel web view and passes the area code from the action URI as its area argument.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import android.net.Uri
import androidx.fragment.app.Fragment
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import com.sysazo.local.bike.presentation.travel.TravelWebViewFragmentArgs
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem
import app.map.control.MapController

internal class TravelTopActionItem(private val actionUri: Uri) : NativeContentsDeviceActionItem() {
    override val destinationId: Int = R.id.fragment_travel_web_view

    override fun action(currentFragment: Fragment, mapStateController: MapController) {
        // The area code is not checked: a missing parameter yields null, which is handed to
        // setArea unchanged, and args is replaced on every call.
        val areaCode = actionUri.getQueryParameter(DeviceTagParameter.TRAVEL_AREA_CODE.parameter)
        args = TravelWebViewFragmentArgs.Builder()
            .setArea(areaCode)
            .build()
            .toBundle()
    }
}
