/*
 * Extends the web view navigator with snackbar messages and confirmation of rally data sync.
 */
package com.sysazo.local.bike.presentation.travel

import com.sysazo.local.bike.presentation.webview.layout.WebViewNavigator

interface TravelWebViewNavigator : WebViewNavigator {
    fun showSnackMessage(resId: Int)
    fun showConfirmRallyDataSync(accept: () -> Unit)
}
