/*
 * Opens the URL taken from the action URI's URL parameter, or from the NURL parameter when URL is
 * absent, first through the fragment and then through the root view when a view model and view
 * exist.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import android.net.Uri
import androidx.fragment.app.Fragment
import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import app.map.control.MapController
import app.util8.openUrl

class OpenBrowserDeviceActionItem(
    val rootActivityViewModel: RootViewModel?,
    actionUri: Uri
) : DeviceActionItem() {
    private val url: String? =
        actionUri.getQueryParameter(DeviceTagParameter.URL.parameter) ?: actionUri.getQueryParameter(DeviceTagParameter.NURL.parameter)

    override operator fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        // An absent or empty URL stops here, before either opener runs.
        if (url.isNullOrEmpty()) return
        currentFragment.openUrl(url)
        val viewModel = rootActivityViewModel ?: return
        viewModel.rootView?.openExternalUrl(url)
    }
}
