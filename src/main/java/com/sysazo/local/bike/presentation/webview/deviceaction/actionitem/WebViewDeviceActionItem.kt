/*
 * Reads a URL and a title from the action URI. On invoke, it either pushes the in-app WebView with
 * both as arguments or hands the URL to the outside browser, depending on who owns the URL and its
 * scheme.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import android.net.Uri
import androidx.fragment.app.Fragment
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import com.sysazo.local.bike.infra.net.url.SysazoUrlChecker
import com.sysazo.local.bike.presentation.webview.WebViewFragmentArgs
import app.map.control.MapController
import app.util8.openUrl
import androidx.navigation.fragment.NavHostFragment

/**
 * WebView画面を開く
 */
open class WebViewDeviceActionItem(actionUri: Uri) : DeviceActionItem() {
    /**
     * This stays null when the URL parameter is missing, and invoke then returns without doing
     * anything.
     */
    private val url = actionUri.getQueryParameter(DeviceTagParameter.URL.parameter)
    private val title = actionUri.getQueryParameter(DeviceTagParameter.TITLE.parameter) ?: ""

    /**
     * Parse failures and scheme-less strings both give a null scheme, which is not in the list, so
     * the result is false.
     */
    private val String.isBrowsableScheme: Boolean
        get() {
            val scheme = runCatching {
                Uri.parse(this).scheme?.lowercase()
            }.getOrNull()

            return scheme in BrowsableSchemes
        }

    override fun invoke(
        currentFragment: Fragment,
        mapStateController: MapController,
    ) {
        val uri = this.url ?: return
        // Order matters: a Sysazo URL opens in the in-app WebView even when its scheme is
        // http/https. Any other non-browsable URL is ignored.
        when {
            SysazoUrlChecker.isSysazoUrl(uri) -> {
                // The title defaults to an empty string, so the WebView arguments never get a null
                // title.
                val bundle = WebViewFragmentArgs.Builder()
                    .setUrl(uri)
                    .setTitle(title)
                    .build()
                    .toBundle()

                val navController = NavHostFragment.findNavController(currentFragment)
                navController.navigate(R.id.fragment_web_view, bundle, null)
            }
            // URLs not owned by Sysazo with an http or https scheme leave the app through openUrl.
            uri.isBrowsableScheme -> currentFragment.openUrl(uri)
        }
    }

    companion object {
        private val BrowsableSchemes = listOf("http", "https")
    }
}
