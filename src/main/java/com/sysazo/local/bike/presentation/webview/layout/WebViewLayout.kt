/*
 * A FrameLayout that hosts a data-bound WebView, configures it once through initLayout and then
 * loads pages and reports progress, titles and link events to WebViewLayoutViewModel. Every load
 * or post installs a fresh CustomWebViewClient that calls back into this class's listener methods,
 * which forward them to the view model or act on them directly (mail, dial, error page). File
 * uploads span two calls: the chrome client stores the WebView's callback and hands an intent to
 * the host, and onFileChooserResult later answers that callback. initLayout must run first,
 * because load and post do nothing while baseUrl is null.
 */
package com.sysazo.local.bike.presentation.webview.layout

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.net.RequestHeader
import com.sysazo.local.bike.infra.net.url.SysazoUrlChecker

import app.databinding.DriveWebViewBinding

import app.util8.getThemeColor
import app.util8.snack

/**
 * JvmOverloads generates the one- and two-argument constructors used when inflating from XML, both
 * passing -1 as the default style attribute.
 */
open class WebViewLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, -1),
    LifecycleObserver,
    CustomWebViewClient.CustomWebViewClientListener {

    /**
     * Used only as a gate: load and post do nothing until initLayout has set it.
     */
    private var baseUrl: String? = null
    /**
     * Holds the WebView's upload callback from onShowFileChooser until onFileChooserResult answers
     * it, so at most one upload is pending at a time.
     */
    private var selectedFileUrisCallback: ValueCallback<Array<Uri>>? = null
    private var requestHeader: RequestHeader? = null
    val errorFile = "file:///android_asset/404.html"
    private var isClearHistory: Boolean = false

    var webView: DriveWebView? = null
    var viewModel: WebViewLayoutViewModel? = null
    var onLinkClicked: ((String) -> Boolean)? = null

    val currentPageUrl: String?
        get() = webView?.url

    fun initLayout(
        viewModel: WebViewLayoutViewModel,
        baseUrl: String,
        requestHeader: RequestHeader,
        cacheMode: Int = WebSettings.LOAD_NO_CACHE,
        isShowScrollBar: Boolean = true,
        isShowBackground: Boolean = false,
        isZoomEnabled: Boolean = true,
        fileSelect: (Intent) -> Unit
    ) {
        this.viewModel = viewModel
        this.requestHeader = requestHeader
        this.baseUrl = baseUrl

        // Attaching to this adds the inflated layout as this FrameLayout's child.
        val binding = DataBindingUtil.inflate<DriveWebViewBinding>(
            LayoutInflater.from(context),
            R.layout.widget_web_view_layout,
            this,
            true,
            null
        ).apply {
            setViewModel(viewModel)
        }

        val view = binding.webView
        webView = view
        view?.let {
            if (isShowBackground) {
                it.setBackgroundColor(it.context.getThemeColor(R.attr.surface_background))
            }
            it.webViewClient = CustomWebViewClient(this)
            it.webChromeClient = object : WebChromeClient() {
                override fun onJsAlert(
                    view: WebView,
                    url: String,
                    message: String,
                    result: JsResult
                ): Boolean {
                    // Shows the alert text as a snackbar and confirms at once; returning true
                    // stops the WebView from opening its own dialog.
                    view.snack(message)
                    result.confirm()
                    return true
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {

                    // Callback 초기화 (중요!)
                    selectedFileUrisCallback?.onReceiveValue(null)
                    // Answering an older callback with null first lets the previous chooser
                    // request end before the new one replaces it.
                    selectedFileUrisCallback = filePathCallback

                    val allowMultiple =
                        fileChooserParams != null && fileChooserParams.mode == FileChooserParams.MODE_OPEN_MULTIPLE

                    Intent(Intent.ACTION_GET_CONTENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "image/*" // 이미지 파일만 선택하도록 제한
                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
                        // The host must launch this intent and pass the activity result to
                        // onFileChooserResult; returning true tells the WebView a result will come
                        // through that callback.
                        fileSelect(this)
                    }
                    return true
                }
            }

            it.settings.apply {
                loadWithOverviewMode = true
                useWideViewPort = true
                this.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                builtInZoomControls = isZoomEnabled
                displayZoomControls = false
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = false
                allowContentAccess = false
            }
            it.isHorizontalScrollBarEnabled = isShowScrollBar
            it.isVerticalScrollBarEnabled = isShowScrollBar
            // Page JavaScript reaches this object as AndroidShareHandler; the lambda reads the
            // WebView's URL when the page calls it, not when it is registered.
            it.addJavascriptInterface(
                JavaScriptShareInterface(it.context) { webView?.url },
                "AndroidShareHandler"
            )

            it.settings.apply {
                javaScriptCanOpenWindowsAutomatically = false
                // This runs after the earlier settings block, so the cacheMode argument, not
                // LOAD_CACHE_ELSE_NETWORK, is the mode the WebView keeps.
                this.cacheMode = cacheMode
            }
        }
    }

    /**
     * Returns true when the WebView consumed the back press, so the caller should skip its own
     * back handling; returns false when history is empty or the error page is showing.
     */
    open fun onBackPressed(): Boolean {
        return if (webView?.canGoBack() == true &&
            webView?.url != errorFile
        ) {
            // 뒤로가기 했을 때 에러html을 보여주지 않기위해 해당 경우 시 goback 을 하지 않도록 처리한다.
            webView?.goBack()
            true
        } else {
            false
        }
    }

    /**
     * Returns null and loads nothing if url is null or initLayout has not run.
     */
    fun load(url: String?) = url?.let { baseUrl?.run {
        webView?.webViewClient = CustomWebViewClient(this@WebViewLayout)

        // Request headers go only to URLs that SysazoUrlChecker accepts. Other hosts get an
        // empty header map.
        val map = if (SysazoUrlChecker.isSysazoUrl(url)) {
            requestHeader?.contentsRequestHeader(context)?.toMutableMap() ?: mutableMapOf()
        } else mutableMapOf()
        webView?.loadUrl(url, map)
        viewModel?.startLoading()
    }}

    fun reload() {
        webView?.reload()
    }

    /**
     * Sends data as the POST body; unlike load, no request headers are added.
     */
    fun post(url: String, data: ByteArray) {
        baseUrl?.run {
            webView?.webViewClient = CustomWebViewClient(this@WebViewLayout)
            webView?.postUrl(url, data)
            viewModel?.startLoading()
        }
    }

    private fun loadError() {
        webView?.loadUrl(errorFile)
        viewModel?.finishLoading(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() = webView?.onResume()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() = webView?.onPause()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() = webView?.apply {
        stopLoading()
        clearHistory()
        webChromeClient = null
        removeAllViews()
        destroy()
    }

    fun setEnableZoomControl(enableZoom: Boolean) {
        webView?.settings?.apply {
            builtInZoomControls = enableZoom
            displayZoomControls = false
            // Scrollbars follow the zoom flag, so turning zoom off also hides them.
            webView?.isHorizontalScrollBarEnabled = enableZoom
            webView?.isVerticalScrollBarEnabled = enableZoom
        }
    }

    override fun onPageStarted() {
        viewModel?.startLoading()
    }

    override fun onPageFinished() {
        viewModel?.finishLoading(true)
        // A page with no title sets an empty string.
        viewModel?.setTitle(webView?.title ?: "")

        if (isClearHistory) {
            webView?.clearHistory()
            isClearHistory = false
        }
    }

    override fun onShouldOverrideUrlLoading(done: () -> Unit) {
        viewModel?.shouldOverrideUrlLoading(done)
    }

    override fun sendMail(url: String) {
        context.startActivity(Intent().apply {
            action = Intent.ACTION_SENDTO
            // The mailto: prefix is stripped and the rest is put into the string resource, e.g.
            // "mailto:name" fills the template with "name".
            data = Uri.parse(
                String.format(
                    context.getString(R.string.help_mailto_webview),
                    url.replace("mailto:", "")
                )
            )
            putExtra(Intent.EXTRA_SUBJECT, "")
            putExtra(Intent.EXTRA_TEXT, "")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }.let {
            // The chooser lets the user pick which mail app handles the prepared intent.
            Intent.createChooser(it, context.getString(R.string.support_mail_dialog_title))
        })
    }

    override fun callPhone(url: String) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in but places no call; if no
            // dialer exists, nothing happens.
            Intent(Intent.ACTION_DIAL, Uri.parse(url)).run { context.startActivity(this) }
        } catch (e: ActivityNotFoundException) {
            // Ignore.
        }
    }

    override fun executeDeviceAction(url: String) {
        viewModel?.execDeviceAction(url)
    }

    override fun loadPage(url: String) {
        // The host's handler gets first chance: returning true means it handled the URL and
        // nothing is loaded.
        if (onLinkClicked?.invoke(url) == true) return

        load(url)
    }

    override fun loadErrorPage() {
        loadError()
    }

    override fun userStatusCheck() {
        viewModel?.userStatusCheck()
    }

    fun onFileChooserResult(resultCode: Int, data: Intent?) {
        val clipData = data?.clipData
        // For example, three images picked give a clipData of three items and a three-element
        // array; a single pick usually arrives only as data.data; cancelling sends null.
        val results = when (resultCode) {
            Activity.RESULT_OK -> {
                if (clipData != null && clipData.itemCount > 0) {
                    Array(clipData.itemCount) { clipData.getItemAt(it).uri }
                } else data?.data?.let { arrayOf(it) }
            }

            else -> null
        }

        selectedFileUrisCallback?.onReceiveValue(results)
        // Cleared after answering so a later result cannot reach the same callback twice.
        selectedFileUrisCallback = null
    }
}

fun WebViewLayout.setEnableZoom(enableZoom: Boolean) {
    setEnableZoomControl(enableZoom)
}
