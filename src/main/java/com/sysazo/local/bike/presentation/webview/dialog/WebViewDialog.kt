/*
 * Shows a URL in a full-screen dialog with a transparent background, and is the navigator that the
 * page and the dialog's view model call back into. The URL travels from newInstance in the
 * fragment arguments. Both view models live in a store owned by this fragment instance. The layout
 * is wired in onCreateView and loaded in onViewCreated. Device-action links run against the
 * activity's current fragment.
 */
package com.sysazo.local.bike.presentation.webview.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.infra.net.RequestHeader
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.presentation.webview.deviceaction.DeviceActionAnalyzer
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayoutViewModel
import com.sysazo.local.bike.presentation.widget.dialog.DiDialogFragment
import androidx.databinding.DataBindingUtil
import app.databinding.WebViewDialogBinding
import com.sysazo.local.bike.R
import app.map.control.MapController as MapStateController
import org.kodein.di.instance

/**
 * ダイアログ表示用DialogFragment.
 */
class WebViewDialog : DiDialogFragment(), WebViewDialogNavigator {

    /**
     * Read on first use, in onViewCreated; it throws IllegalArgumentException if the key is
     * missing or holds a non-String, so create this dialog through newInstance.
     */
    private val url by lazy {
        requireNotNull(arguments?.getSerializable(BUNDLE_KEY_DIALOG_WEB_VIEW_URL) as? String)
    }

    private lateinit var webViewLayout: WebViewLayout
    private lateinit var webViewLayoutViewModel: WebViewLayoutViewModel
    private lateinit var viewModel: WebViewDialogViewModel
    /**
     * This store is separate from the fragment's own, so both view models live only as long as
     * this object and are cleared in onDestroy.
     */
    private val dialogViewModelStore = ViewModelStore()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models must exist before onCreateView, because initLayout binds them. A second
        // get for the same class returns the stored instance.
        viewModel = ViewModelProvider(dialogViewModelStore, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // A failed cast is rethrown as the cause of an IllegalArgumentException. The
                // ViewModel keeps this fragment as its navigator.
                return runCatching { modelClass.cast(WebViewDialogViewModel(this@WebViewDialog)) }
                    .getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }).get(WebViewDialogViewModel::class.java)
        webViewLayoutViewModel = ViewModelProvider(dialogViewModelStore, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching { modelClass.cast(WebViewLayoutViewModel(this@WebViewDialog)) }
                    .getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }).get(WebViewLayoutViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing runs each view model's onCleared, so WebViewDialogViewModel drops its reference
        // to this fragment.
        dialogViewModelStore.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // initLayout runs here so webViewLayout is assigned before onViewCreated calls load on it.
        return DataBindingUtil.inflate<WebViewDialogBinding>(inflater, R.layout.dialog_web_view, container, false).also {
            initLayout(it)
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            // 背景は透過させる.
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        webViewLayout.load(url)
    }

    /**
     * cacheMode defaults to LOAD_NO_CACHE, so pages come from the network rather than the WebView
     * cache.
     */
    private fun initLayout(binding: WebViewDialogBinding, cacheMode: Int = WebSettings.LOAD_NO_CACHE) {
        val requestHeader: RequestHeader by instance()
        val appUrls: AppUrls by instance()
        binding.setViewModel(viewModel)
        webViewLayout = binding.webViewLayout
        webViewLayout.initLayout(
            viewModel = webViewLayoutViewModel,
            baseUrl = appUrls.baseUrl,
            requestHeader = requestHeader,
            cacheMode = cacheMode
        ) { _ -> }
        // This observes the fragment's lifecycle, not the view's. An observer added after
        // ON_CREATE still receives the events already passed.
        lifecycle.addObserver(webViewLayout)
    }

    override fun setTitle(title: String) {}

    override fun dismissDialog() {
        // Reached from WebViewDialogViewModel when the area outside the dialog is tapped.
        dismiss()
    }

    override fun backPage() {}

    override fun execDeviceAction(url: String) {
        val mapStateController: MapStateController by instance()
        // 端末アクションは表示中のFragmentを基点に実行する.
        val fragment = (activity as? RootActivity)?.currentFragment() ?: return
        // When createDeviceActionItem returns null, nothing is invoked.
        DeviceActionAnalyzer.createDeviceActionItem(url)?.invoke(fragment, mapStateController)
    }

    override fun loadUrl(url: String?) {
        webViewLayout.load(url)
    }

    companion object {
        const val TAG = "WebViewDialog"
        private const val BUNDLE_KEY_DIALOG_WEB_VIEW_URL = "bundle_key_dialog_web_view_url"

        /**
         * The URL is stored in the arguments, which survive fragment recreation, and the lazy url
         * property reads it back.
         */
        fun newInstance(url: String): DialogFragment {
            val dialog = WebViewDialog()
            dialog.arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_DIALOG_WEB_VIEW_URL, url)
            }
            return dialog
        }
    }
}
