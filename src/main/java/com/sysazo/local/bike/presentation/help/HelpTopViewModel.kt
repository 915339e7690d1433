/*
 * Turns taps on help list items into navigator calls. Six entries become web page URLs built from
 * the AppUrls base addresses, and the license and about entries call their own navigator methods.
 * The adapter is built when the view model is constructed and is filled with every HelpTopItemType
 * then. Its callback reads navigator only at tap time, and onCleared sets navigator to null, so
 * taps after that do nothing.
 */
package com.sysazo.local.bike.presentation.help

import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.ArticleUrls
import com.sysazo.local.bike.infra.net.url.SpSiteUrls
import com.sysazo.local.bike.presentation.help.adapter.HelpTopAdapter
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel

class HelpTopViewModel(
    var navigator: HelpTopNavigator?,
    appUrls: AppUrls
) : ToolbarViewModel(navigator = navigator) {

    val adapter = HelpTopAdapter(callback = object : HelpTopAdapter.HelpTopCallback {
        override fun onSelected(item: HelpTopItemType) {
            // Reads the property, which is cleared in onCleared
            val navigator = this@HelpTopViewModel.navigator
            // Every enum entry has a branch here, and any new HelpTopItemType needs one too.
            when (item) {
                HelpTopItemType.AGREEMENT -> navigator?.showWebView(
                    ArticleUrls.AGREEMENT.createUrl(appUrls.baseUrl)
                )

                HelpTopItemType.PROVIDE_INFO -> navigator?.showWebView(
                    ArticleUrls.PROVIDE_INFO.createUrl(appUrls.baseUrl)
                )

                HelpTopItemType.PRIVACY -> navigator?.showWebView(
                    ArticleUrls.PRIVACY.createUrl(appUrls.baseUrl)
                )

                HelpTopItemType.TOKUTEISHOU -> navigator?.showWebView(
                    ArticleUrls.TOKUTEISHOU.createUrl(appUrls.baseUrl)
                )

                // Only the trade mark entry uses spSiteBaseUrl, while the others use baseUrl.
                HelpTopItemType.TRADE_MARK -> navigator?.showWebView(
                    SpSiteUrls.TRADE_MARK.createUrl(appUrls.spSiteBaseUrl)
                )

                HelpTopItemType.DISCLAIMER -> navigator?.showWebView(
                    ArticleUrls.DISCLAIMER.createUrl(appUrls.baseUrl)
                )

                HelpTopItemType.LICENSE_PAGE -> navigator?.showLicense()
                HelpTopItemType.ABOUT_THIS_APP -> navigator?.showAboutThisApp()
            }
        }
    }).apply {
        setItems(HelpTopItemType.values().toList())
    }


    override fun onCleared() {
        super.onCleared()
        // Drops the host reference so this view model no longer holds the screen after it is
        // cleared.
        navigator = null
    }
}
