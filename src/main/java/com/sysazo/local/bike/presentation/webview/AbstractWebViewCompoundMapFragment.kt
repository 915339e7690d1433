/*
 * Serves as an abstract base for compound-map fragments that host a web view. It joins
 * CompoundMapFragment with the web view navigation and content page callbacks and injects AppUrls
 * and RequestHeader lazily through Kodein. Subclasses must assign webViewLayoutViewModel before
 * they read it. Such fragments report that they cannot be shown while driving.
 */
package com.sysazo.local.bike.presentation.webview

import androidx.annotation.LayoutRes
import com.sysazo.local.bike.infra.net.RequestHeader
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.presentation.compoundmap.CompoundMapFragment
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayoutViewModel
import com.sysazo.local.bike.presentation.webview.layout.WebViewNavigator
import org.kodein.di.instance

abstract class AbstractWebViewCompoundMapFragment(@LayoutRes contentLayoutId: Int = 0) :
    CompoundMapFragment(contentLayoutId),
    WebViewNavigator,
    OnContentsPageHandler {

    lateinit var webViewLayoutViewModel: WebViewLayoutViewModel

    val appUrls: AppUrls by instance()
    val requestHeader: RequestHeader by instance()

    override fun canShowInDriving() =
        false

}
