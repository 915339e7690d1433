/*
 * Base for fragments that host a web view: it takes a map controller, app URLs and a request
 * header from dependency injection, and leaves the view model for subclasses to set. File chooser
 * intents go out through one activity result launcher, and the result returns to the layout that
 * asked. By default the screen cannot be shown while driving and does not handle back presses.
 */
package com.sysazo.local.bike.presentation.webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import com.sysazo.local.bike.infra.net.RequestHeader
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.OnBackPressedHandler
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayoutViewModel
import com.sysazo.local.bike.presentation.webview.layout.WebViewNavigator
import timber.log.Timber
import app.map.control.MapController
import org.kodein.di.instance

abstract class AbstractWebViewFragment @JvmOverloads constructor(
    @LayoutRes contentLayoutId: Int = 0,
) : DiFragment(contentLayoutId), WebViewNavigator, OnBackPressedHandler, OnContentsPageHandler {

    val mapStateController: MapController by instance()
    lateinit var webViewLayoutViewModel: WebViewLayoutViewModel

    val appUrls by instance<AppUrls>()
    val requestHeader by instance<RequestHeader>()

    // ファイル選択対応
    private var fileChooserWebViewLayout: WebViewLayout? = null
    /**
     * Registered as a field, since registerForActivityResult must run before the fragment is
     * created. A result arriving with no pending layout is dropped.
     */
    private val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val webViewLayout = fileChooserWebViewLayout ?: return@registerForActivityResult
        webViewLayout.onFileChooserResult(result.resultCode, result.data)
        fileChooserWebViewLayout = null
    }

    fun openFileChooser(webViewLayout: WebViewLayout, intent: Intent) {
        // Stored before launching so the callback knows which layout gets the result.
        fileChooserWebViewLayout = webViewLayout
        try {
            fileChooserLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "Failed to start file chooser")
            // Reports a cancel so the layout is not left waiting for a result.
            webViewLayout.onFileChooserResult(Activity.RESULT_CANCELED, null)
            fileChooserWebViewLayout = null
        }
    }

    override fun canShowInDriving(): Boolean {
        return false
    }

    /**
     * Returning false leaves the back press unhandled here.
     */
    override fun onBackPressed(): Boolean {
        return false
    }
}
