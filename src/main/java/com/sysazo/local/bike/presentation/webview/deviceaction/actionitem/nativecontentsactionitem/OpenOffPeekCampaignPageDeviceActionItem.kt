/*
 * Clears a boolean preference flag on the fragment's context, then runs the inherited WebView
 * action with the same URI.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import android.net.Uri
import androidx.fragment.app.Fragment
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.WebViewDeviceActionItem
import app.map.control.MapController
import app.settings.AppPrefs
import app.util8.putPrefBoolean

/**
 * オフピークキャンペーンのお知らせページを開く
 */
internal class OpenOffPeekCampaignPageDeviceActionItem(val actionUri: Uri) :
    WebViewDeviceActionItem(actionUri) {

    override fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        val context = currentFragment.requireContext()
        AppPrefs(context)
        // The flag is written as false before the parent's invoke runs, so it is already stored
        // when the page opens.
        context.putPrefBoolean(
            "app_info_v7",
            "PREF_KEY_IS_SHOWN_CAMPAIGN_DIALOG_2023_summer",
            false,
        )
        super.invoke(currentFragment, mapStateController)
    }
}
