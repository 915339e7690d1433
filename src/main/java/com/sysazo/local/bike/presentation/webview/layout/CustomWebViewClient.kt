/*
 * Routes every navigation the WebView attempts through the listener instead of letting the WebView
 * load it, and relays page lifecycle and error events. Both shouldOverrideUrlLoading overloads
 * hand the URL to overrideUrlLoading. It waits for the listener to run the supplied callback, then
 * picks mail, phone, app-link, app-function or plain page handling. App-function schemes run only
 * when the currently shown page passes WebViewTrustedPageChecker. A flag is set when a start or
 * navigation URL matches the user-status list, and onPageFinished consumes it, so the status check
 * fires once after that page finishes.
 */
package com.sysazo.local.bike.presentation.webview.layout

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.net.toUri

import com.sysazo.local.bike.infra.net.url.WebViewTrustedPageChecker

import timber.log.Timber

class CustomWebViewClient(
    private val listener: CustomWebViewClientListener
) : WebViewClient() {

    companion object {
        private const val SCHEME_BROWSER = "browser:"
        private const val SCHEME_INTENT = "intent:"
        private const val SCHEME_DEVICE = "device:"

        private val NEED_USER_STATUS_CHECK_URL = listOf(
            "webview/login",
            "account/manage/logout/webview",
            "account/cancel",
            "account/approval/pwapproval",
            "account/approval/day"
        )

        /**
         * Shorthand prefixes that isAppFunctionUrl treats like device:, and that
         * executeAppFunction forwards unchanged to executeDeviceAction.
         */
        private val RAW_DEVICE_ACTION_SCHEME_PREFIXES = listOf(
            "newwindow:",
            "function:"
        )
    }

    interface CustomWebViewClientListener {
        // Url
        fun loadPage(url: String)
        fun loadErrorPage()

        // 通信
        fun userStatusCheck()

        // WebView Callback
        fun onPageFinished()
        fun onPageStarted()
        fun onShouldOverrideUrlLoading(done: () -> Unit)

        // アクション
        fun callPhone(url: String)
        fun sendMail(url: String)
        fun executeDeviceAction(url: String)
    }

    /**
     * Set by onPageStarted or overrideUrlLoading, then read and cleared in onPageFinished; several
     * matches before one finish still lead to a single userStatusCheck call.
     */
    private var isRequestUserStatusCheck = false

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        overrideUrlLoading(
            view,
            request.url.toString()
        )
        // Always true, so the WebView never loads the URL itself; any page load goes through
        // listener.loadPage.
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, urlLoading: String?): Boolean {
        // A null URL is ignored but still reported as handled.
        urlLoading?.let {
            overrideUrlLoading(view, it)
        }
        return true
    }

    /**
     * 与えられたUrlからアプリ機能を実行する。
     *
     * @param url　実行させる元のUrl
     */
    private fun executeAppFunction(webView: WebView?, url: String) {
        // Branches are checked in order, so a custom-scheme URL never reaches the prefix branches;
        // device: and the raw shorthand prefixes fall through to else.
        when {
            // 独自スキーム (Touring専用)
            isTouringSchemeUrl(url) -> onDeviceAction(url)
            // browser:
            url.startsWith(SCHEME_BROWSER) -> {
                val cleanUrl = url.removePrefix(SCHEME_BROWSER)
                launchViewIntent(webView?.context, cleanUrl, addBrowsableCategory = true)
            }

            // intent:
            url.startsWith(SCHEME_INTENT) -> {
                val cleanUrl = url.removePrefix(SCHEME_INTENT)
                launchViewIntent(webView?.context, cleanUrl)
            }

            else -> onDeviceAction(url)
        }
    }

    /**
     * Adjust経由の共有リンクかどうかを判定する。
     */
    private fun isAdjustLinkUrl(url: String): Boolean {
        // A URL that fails to parse counts as not an app link.
        val uri = runCatching { url.toUri() }.getOrNull() ?: return false
        return uri.scheme == "https" &&
            uri.host == "applink.example"
    }

    /**
     * アプリ関数で開くUrlかどうかを判定する。
     */
    private fun isAppFunctionUrl(url: String) = isTouringSchemeUrl(url) ||
        url.startsWith(SCHEME_BROWSER) ||
        url.startsWith(SCHEME_INTENT) ||
        isRawDeviceActionScheme(url) ||
        url.startsWith(SCHEME_DEVICE)

    /**
     * ユーザーステータス確認が必要なUrlかどうかを判定する。
     *
     * @param url チェック対象のUrl
     * @return ユーザーステータス確認が必要な場合はtrue、そうでない場合はfalse
     */
    private fun isNeedUserStatusCheck(url: String) = NEED_USER_STATUS_CHECK_URL.any { url.contains(it.toRegex()) }

    /**
     * device: 省略記法スキームかどうかを判定する。
     */
    private fun isRawDeviceActionScheme(url: String) = RAW_DEVICE_ACTION_SCHEME_PREFIXES.any { url.startsWith(it) }

    /**
     * 本アプリ独自スキームかどうかを判定する。
     */
    private fun isTouringSchemeUrl(url: String): Boolean {
        val uri = runCatching { url.toUri() }.getOrNull() ?: return false
        return uri.scheme == "launchexamplebike"
    }

    /**
     * 共通のIntent起動処理
     *
     * @param context Context
     * @param targetUrl 処理対象のUrl
     * @param addBrowsableCategory CATEGORY_BROWSABLEカテゴリを追加するか
     */
    private fun launchViewIntent(context: Context?, targetUrl: String, addBrowsableCategory: Boolean = false) {
        // Without a context, nothing is launched and nothing is logged.
        if (context == null) return

        try {
            val uri = targetUrl.toUri()
            // Intent作成時にuriを指定
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                if (addBrowsableCategory) {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                }
            }
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Timber applies this tag only to the next log call, so it must stay directly before
            // the error log.
            Timber.tag("DeviceAction")
            Timber.Forest.e(
                t = e,
                message = "Failed to launch intent: url=$targetUrl"
            )
        }
    }

    /**
     * デバイス操作を実行する。
     *
     * @param url　実行させる元のUrl
     */
    private fun onDeviceAction(url: String) = listener.executeDeviceAction(url)

    /**
     * リンクをインテントで開く。開けるアプリが無い場合はページとして読み込む。
     */
    private fun openAsAppLink(context: Context?, url: String) {
        // Returns silently without a context; only a missing handler app makes the link load in
        // the WebView instead.
        if (context == null) return
        try {
            val uri = url.toUri()
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            listener.loadPage(url)
        }
    }

    /**
     * Webviewのオーバーライドをすべきかを判別する。
     *
     * @param urlLoading　読み込み対象のUrl
     */
    private fun overrideUrlLoading(webView: WebView?, urlLoading: String) {
        // The routing below runs only when the listener invokes this callback, so a listener that
        // never calls it drops the navigation.
        listener.onShouldOverrideUrlLoading {
            when {
                // Only raises the flag; the status check itself waits until onPageFinished.
                isNeedUserStatusCheck(urlLoading) -> isRequestUserStatusCheck = true
            }
            when {
                urlLoading.startsWith("mailto:") -> {
                    listener.sendMail(urlLoading)
                    // Reloads the current page after the mail link is passed to the listener; tel:
                    // links do not trigger a reload.
                    webView?.reload()
                }

                urlLoading.startsWith("tel:") -> listener.callPhone(urlLoading)

                isAdjustLinkUrl(urlLoading) -> openAsAppLink(webView?.context, urlLoading)

                // Trust is judged by the page currently shown, not by the target URL, so the same
                // device: link runs from a trusted page and is only logged from any other page.
                isAppFunctionUrl(urlLoading) -> {
                    val pageUrl = webView?.url
                    if (WebViewTrustedPageChecker.isTrustedPage(pageUrl)) {
                        executeAppFunction(webView, urlLoading)
                    } else {
                        Timber.tag("DeviceAction")
                        Timber.Forest.w(
                            "Blocked app function from untrusted page: page=$pageUrl url=$urlLoading"
                        )
                    }
                }

                else -> listener.loadPage(urlLoading)
            }
        }
    }

    override fun onPageFinished(
        view: WebView, urlPageFinished: String
    ) {
        super.onPageFinished(view, urlPageFinished)

        // Focus moves into the loaded content before the listener is told the page finished.
        view.requestFocus(View.FOCUS_FORWARD)
        if (isRequestUserStatusCheck) {
            isRequestUserStatusCheck = false
            // Cleared before the listener is called, so the check is requested at most once per
            // flagged load.
            listener.userStatusCheck()
        }
        listener.onPageFinished()
    }

    override fun onPageStarted(view: WebView, urlPageStarted: String, favicon: Bitmap?) {
        super.onPageStarted(view, urlPageStarted, favicon)
        when {
            isNeedUserStatusCheck(urlPageStarted) -> isRequestUserStatusCheck = true
        }
        listener.onPageStarted()
    }

    override fun onReceivedError(
        view: WebView, request: WebResourceRequest, error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        // Failures of subresources such as images or scripts are ignored.
        if (request.isForMainFrame.not()) return

        // メインフレームのエラーのみエラーページを表示する
        listener.loadErrorPage()
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // The base implementation cancels the request, so the page is not loaded over the failed
        // connection before the error page is shown.
        super.onReceivedSslError(view, handler, error)
        listener.loadErrorPage()
    }

}
