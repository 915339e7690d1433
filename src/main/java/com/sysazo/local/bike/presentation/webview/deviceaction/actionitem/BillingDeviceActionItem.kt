/*
 * Reads purchase-related query parameters from an action URI once, at construction, and passes
 * them to the WebView fragment's purchase call when invoked.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import android.net.Uri
import androidx.fragment.app.Fragment
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import com.sysazo.local.bike.presentation.webview.WebViewFragment
import app.map.control.MapController

class BillingDeviceActionItem(actionUri: Uri) : DeviceActionItem() {

    private val purchaseId = actionUri.getQueryParameter(DeviceTagParameter.PURCHASE_ID.parameter)
    private val offerId = actionUri.getQueryParameter(DeviceTagParameter.OFFER_ID.parameter)
    /**
     * Missing from and params values become empty strings, while a missing purchase or offer id
     * stays null.
     */
    private val from = actionUri.getQueryParameter(DeviceTagParameter.FROM.parameter) ?: ""
    private val params = actionUri.getQueryParameter(DeviceTagParameter.PARAMS.parameter) ?: ""
    /**
     * True only when the type parameter equals the restore value; a missing type yields false.
     */
    private val isRestore =
        (actionUri.getQueryParameter(DeviceTagParameter.TYPE.parameter) == DeviceTagParameter.PURCHASE_ID_RESTORE.parameter)
    private var isTicket = false

    /**
     * When the current fragment is not a WebViewFragment, the as? cast yields null and no purchase
     * call is made.
     */
    override fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        ((currentFragment as? WebViewFragment)?.makeAPurchases(
            isRestore,
            purchaseId,
            offerId,
            from,
            isTicket,
            params
        ))
    }
}
