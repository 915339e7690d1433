/*
 * Loads travel pages in a WebView and reports navigation to a listener. Back presses step through
 * web history except on the travel top page. Each finished page reports whether its URL is a rally
 * detail page.
 */
package com.sysazo.local.bike.presentation.travel.layout

import android.content.Context
import android.util.AttributeSet
import com.sysazo.local.bike.infra.net.url.TravelUrls
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout

/**
 * トラベルのWebViewレイアウト
 */
class TravelWebViewLayout(context: Context, attrs: AttributeSet) : WebViewLayout(context, attrs) {
    interface OnChangedWebPageListener {
        fun onBackPage()
        fun onShowedRallyDetail(isShowed: Boolean, url: String? = null)
    }

    private var listener: OnChangedWebPageListener? = null

    override fun loadPage(url: String) {
        load(url)
    }

    /**
     * With a WebView this always returns true. It goes back in history unless the current URL
     * contains the top-page path, and otherwise hands the back action to the listener. It returns
     * false only when there is no WebView.
     */
    override fun onBackPressed(): Boolean {
        webView?.let { webView ->
            if (webView.canGoBack()) {
                webView.url?.let {
                    if (!it.contains(TravelUrls.TRAVEL_TOP.path)) {
                        webView.goBack()
                        return true
                    }
                }
            }
            listener?.onBackPage()
            return true
        }
        return false
    }

    override fun onPageFinished() {
        super.onPageFinished()
        // A null URL counts as not showing rally detail.
        listener?.onShowedRallyDetail(webView?.url?.contains(TravelUrls.RALLY_DETAIL.path) == true, webView?.url)
    }

    fun setListener(listener: OnChangedWebPageListener) {
        this.listener = listener
    }
}
