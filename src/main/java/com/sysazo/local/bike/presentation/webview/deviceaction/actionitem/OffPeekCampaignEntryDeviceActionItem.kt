/*
 * Sets the root view's title from the campaign-entry query parameter of the action URI; it is
 * skipped when no root view model was given, and a missing parameter passes null as the title.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import android.net.Uri
import androidx.fragment.app.Fragment
import com.sysazo.local.bike.activity.root.RootViewModel
import app.map.control.MapController

class OffPeekCampaignEntryDeviceActionItem(
    val rootActivityViewModel: RootViewModel?,
    val actionUri: Uri
) : DeviceActionItem() {
    override operator fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        val viewModel = rootActivityViewModel ?: return
        val entityName = actionUri.getQueryParameter("x-up-campaign-entry")
        viewModel.rootView?.setTitle(entityName)
    }
}
