package com.sysazo.local.bike.presentation.webview.layout

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view WebViewLayout hosts (widget_web_view_layout's view, DriveWebViewBinding's webView).
 * Its callers use only WebView's own members; WebViewLayout sets its clients and settings.
 */
class DriveWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr)
