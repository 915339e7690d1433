/*
 * Adds closing the dialog to the WebView page navigation callbacks.
 */
package com.sysazo.local.bike.presentation.webview.dialog

import com.sysazo.local.bike.presentation.webview.layout.WebViewNavigator

interface WebViewDialogNavigator: WebViewNavigator {
    fun dismissDialog()
}
