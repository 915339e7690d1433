/*
 * Looks up the app URL settings in the hosting fragment's Kodein container and sets the WebView
 * arguments to the news page URL, built on that base URL, while keeping the fixed web view
 * destination.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import androidx.fragment.app.Fragment
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.NtjInfoPageUrls
import com.sysazo.local.bike.presentation.webview.WebViewFragmentArgs
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.hostKodein
import app.map.control.MapController
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * お知らせ記事ページを表示する
 */
internal class NewsPageDeviceActionItem : NativeContentsDeviceActionItem() {

    override val destinationId: Int =
        R.id.fragment_web_view

    override fun action(currentFragment: Fragment, mapStateController: MapController) {
        // With no container the method returns early, so args keeps whatever value it held before.
        val environment = currentFragment.hostKodein()
            ?.let { di -> di.direct.instance<AppUrls>() }
            ?: return
        // The bundle carries only the URL, so the web view gets nothing else from this item.
        args = WebViewFragmentArgs.Builder()
            .setUrl(NtjInfoPageUrls.NEWS.createUrl(environment.baseUrl))
            .build()
            .toBundle()
    }
}
