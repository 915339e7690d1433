/*
 * The contract a screen implements to receive events from the web view layout. Default bodies make
 * most methods optional; loadUrl, setTitle and execDeviceAction are the ones declared here without
 * a body.
 */
package com.sysazo.local.bike.presentation.webview.layout

import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface WebViewNavigator : ToolbarNavigator {
    fun snackMessage(messageResId: Int) {}
    fun snackMessage(message: String) {}

    fun loadUrl(url: String?)
    fun postUrl(url: String?, data: ByteArray?) {}
    fun setTitle(title: String)
    /**
     * By default done runs at once, so handling continues unless an implementer holds or skips the
     * call.
     */
    fun shouldOverrideUrlLoading(done: () -> Unit) { done() }
    fun finishLoading(isSuccess: Boolean) {}
    fun popBackStackToFirst() {}
    fun onScrollChange(scrollY: Int) {}
    fun userStatusCheck() {}
    fun execDeviceAction(url: String)
}
