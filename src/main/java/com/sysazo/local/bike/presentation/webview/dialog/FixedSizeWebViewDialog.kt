/*
 * Shows a web page in a dialog that fills the window and has a transparent background. The URL is
 * stored in the fragment arguments by newInstance. onCreate then builds the two view models,
 * onCreateView inflates the binding and wires up the WebViewLayout, and onViewCreated sizes the
 * window, loads the URL and starts collecting the close event. After a configuration change the
 * layout is inflated again into the existing view, and the page is reloaded with a cache-first
 * mode. Navigator callbacks from the web layout are forwarded to loading, device actions or
 * dismissal.
 */
package com.sysazo.local.bike.presentation.webview.dialog

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootActivity
import app.databinding.FixedSizeWebViewDialogBinding
import com.sysazo.local.bike.infra.net.RequestHeader
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.presentation.webview.deviceaction.DeviceActionAnalyzer
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayoutViewModel
import com.sysazo.local.bike.presentation.widget.dialog.DiDialogFragment
import app.util8.launchInRepeatOnLifecycle
import kotlinx.coroutines.flow.onEach
import app.map.control.MapController as MapStateController
import org.kodein.di.instance

/**
 * 固定サイズのWebViewを表示するダイアログ
 */
class FixedSizeWebViewDialog : DiDialogFragment(), WebViewDialogNavigator {

    companion object {
        const val TAG = "FixedSizeWebViewDialog"
        /**
         * Key under which newInstance stores the URL and under which url reads it back.
         */
        private const val BUNDLE_KEY_DIALOG_WEB_VIEW_URL = "bundle_key_dialog_fixed_size_web_view_url"

        fun newInstance(url: String): DialogFragment {
            return FixedSizeWebViewDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_KEY_DIALOG_WEB_VIEW_URL, url)
                }
            }
        }
    }

    /**
     * Resolved once, on first access; missing arguments or a value that is not a String give an
     * empty string.
     */
    private val url: String by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(BUNDLE_KEY_DIALOG_WEB_VIEW_URL, String::class.java)
        } else {
            @Suppress("DEPRECATION")
            (arguments?.getSerializable(BUNDLE_KEY_DIALOG_WEB_VIEW_URL) as? String)
        } ?: ""
    }

    /**
     * Set in onCreate, which runs before onCreateView binds this view model in initLayout.
     */
    private lateinit var viewModel: FixedSizeWebViewDialogViewModel
    private lateinit var webViewLayoutViewModel: WebViewLayoutViewModel

    /**
     * Replaced on every initLayout call; the previous instance is detached from the lifecycle and
     * destroyed first.
     */
    private lateinit var webViewLayout: WebViewLayout
    /**
     * Private store owned by this dialog rather than the fragment's own store, so its contents are
     * cleared only by the call in onDestroy.
     */
    private val dialogViewModelStore = ViewModelStore()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This ViewModel is scoped to this fragment, so it survives configuration changes.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            // Only FixedSizeWebViewDialogViewModel can be produced; a request for any other class
            // fails the cast and is rethrown as IllegalArgumentException.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching { modelClass.cast(FixedSizeWebViewDialogViewModel()) }
                    .getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        })[FixedSizeWebViewDialogViewModel::class.java]
        // This ViewModel is handed this dialog itself, so it lives only as long as this dialog.
        webViewLayoutViewModel = ViewModelProvider(dialogViewModelStore, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching { modelClass.cast(WebViewLayoutViewModel(this@FixedSizeWebViewDialog)) }
                    .getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        })[WebViewLayoutViewModel::class.java]
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, the WebViewLayoutViewModel in the private store would never have its
        // onCleared called.
        dialogViewModelStore.clear()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val viewGroup = view as ViewGroup
        // Old children are removed before reinflating with attachToRoot true, so only one copy of
        // the layout is ever present in the root view.
        viewGroup.removeAllViews()
        DataBindingUtil.inflate<FixedSizeWebViewDialogBinding>(
            layoutInflater,
            R.layout.dialog_fixd_size_web_view,
            view as ViewGroup,
            true
        ).run {
            // Cache-first here, while first creation uses the LOAD_NO_CACHE default, so a reload
            // after a configuration change can reuse cached content.
            initLayout(this, WebSettings.LOAD_CACHE_ELSE_NETWORK)
            loadUrl(url)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FixedSizeWebViewDialogBinding>(inflater, R.layout.dialog_fixd_size_web_view, container, false).let {
            // Runs before onViewCreated, which calls webViewLayout.load and therefore needs
            // webViewLayout already set.
            initLayout(it)
            it.root
        }

    private fun initLayout(binding: FixedSizeWebViewDialogBinding, cacheMode: Int = WebSettings.LOAD_NO_CACHE) {
        val requestHeader: RequestHeader by instance()
        val appUrls: AppUrls by instance()
        binding.setViewModel(viewModel)
        // True on every call after the first, for example when onConfigurationChanged reinflates
        // the layout.
        if (::webViewLayout.isInitialized) {
            lifecycle.removeObserver(webViewLayout)
            webViewLayout.onDestroy()
        }
        webViewLayout = binding.webViewLayout
        webViewLayout.initLayout(
            webViewLayoutViewModel,
            appUrls.baseUrl,
            requestHeader,
            cacheMode
        ) { _ -> }
        // Registered after the old layout is removed, so only the current WebViewLayout receives
        // this fragment's lifecycle events.
        lifecycle.addObserver(webViewLayout)
    }

    override fun setTitle(title: String) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ダイアログを全画面・背景透過にする
        dialog?.run {
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Loaded only after the window has been sized, so the page renders at the full-screen
        // size.
        webViewLayout.load(url)

        observeEvent()
    }

    override fun loadUrl(url: String?) {
        webViewLayout.load(url)
    }

    /**
     * The action is applied to the nav host's child fragment of RootActivity, not to this dialog;
     * nothing happens if the host is another activity, there is no child, or the URL yields no
     * device action.
     */
    override fun execDeviceAction(url: String) {
        val mapStateController: MapStateController by instance()
        ((activity as? RootActivity)?.getNavHostChildFragment())?.let { webViewFragment ->
            DeviceActionAnalyzer.createDeviceActionItem(url)?.run {
                invoke(webViewFragment, mapStateController)
            }
        }
    }

    override fun backPage() {

    }

    override fun dismissDialog() {
        dismiss()
    }

    private fun observeEvent() {
        // Collection is tied to viewLifecycleOwner, so events arrive only while the view is in the
        // required lifecycle state; each one dismisses the dialog.
        viewModel.closeDialogEvent.onEach {
            dismiss()
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }
}
