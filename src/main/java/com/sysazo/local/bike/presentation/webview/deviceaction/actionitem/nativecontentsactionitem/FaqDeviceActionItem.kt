/*
 * Builds the FAQ page URL from the base URL in the host's Kodein container and passes it as the
 * WebViewFragment url argument. An optional page id from the incoming device URI is forwarded as a
 * query parameter.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import android.net.Uri

import androidx.fragment.app.Fragment

import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.DriveCommonUrl
import com.sysazo.local.bike.presentation.webview.WebViewFragmentArgs
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.hostKodein

import app.map.control.MapController

import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The same key is read from the incoming URI and written into the FAQ URL.
 */
private const val FAQ_PAGE_ID_PARAMETER = "pageid"

class FaqDeviceActionItem(
    private val actionUri: Uri
) : NativeContentsDeviceActionItem() {

    override val destinationId: Int = R.id.fragment_web_view

    override fun action(currentFragment: Fragment, mapStateController: MapController) {
        // Returns with args unset when no Kodein container is available.
        val appUrls = currentFragment.hostKodein()?.direct?.instance<AppUrls>() ?: return

        // For a URI with ?pageid=12 this gives mapOf("pageid" to "12"); without the parameter it
        // is null.
        val queryParams =
            actionUri.getQueryParameter(FAQ_PAGE_ID_PARAMETER)?.let { mapOf(FAQ_PAGE_ID_PARAMETER to it) }
        val faqUrl = DriveCommonUrl.FAQ_PAGE.createUrl(appUrls.baseUrl, queryParams)

        args = WebViewFragmentArgs.Builder()
            .setUrl(faqUrl)
            .build()
            .toBundle()
    }
}
