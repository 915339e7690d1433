/*
 * Keeps the item ID from the action URI's query string in a public property so that callers can
 * read it.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import android.net.Uri
import androidx.fragment.app.Fragment
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import app.map.control.MapController

class UserLocationDownloadDeviceActionItem(actionUri: Uri) : DeviceActionItem() {
    /**
     * An absent parameter yields an empty string rather than null.
     */
    val itemId = actionUri.getQueryParameter(DeviceTagParameter.ITEM_ID.parameter) ?: ""

    override fun invoke(
        currentFragment: Fragment,
        mapStateController: MapController,
    ) {
    }
}
