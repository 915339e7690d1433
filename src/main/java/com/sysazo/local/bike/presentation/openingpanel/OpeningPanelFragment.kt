/*
 * Shows the opening panel as a web view inside a fragment and moves the app's start-up sequence on
 * when the panel closes. In onCreateView the fragment gives the activity-scoped view model a
 * callback. That callback's accessUrl saves the URL, builds a new web view layout (full-screen or
 * default) and loads the URL, while closePanel asks the root view model for the next start-up
 * item. As a WebViewNavigator, the fragment passes load results and device-action URLs back to the
 * view model. onCreate must run before onCreateView, because the callback setup uses the lateinit
 * view model.
 */
package com.sysazo.local.bike.presentation.openingpanel

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.databinding.BaseOpeningPanelBinding
import app.databinding.OpeningPanelBinding
import app.databinding.OpeningPanelWebViewBinding
import app.map.control.MapController

import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.data.startupdialog.StartUpContentType
import com.sysazo.local.bike.infra.net.RequestHeader
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.webview.deviceaction.DeviceActionAnalyzer
import com.sysazo.local.bike.presentation.webview.layout.OpeningPanelWebViewLayout
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayoutViewModel
import com.sysazo.local.bike.presentation.webview.layout.WebViewNavigator

import org.kodein.di.instance

class OpeningPanelFragment : DiFragment(), WebViewNavigator {
    /**
     * Shared with the host activity; gives the ordered start-up content list and shows its entries
     * by index.
     */
    private val rootActivityViewModel by activityViewModels<RootViewModel>()

    /**
     * Activity-owned, so this instance outlives fragment recreation and is the one the activity
     * also sees.
     */
    private lateinit var viewModel: OpeningPanelViewModel
    /**
     * Fragment-scoped and built by a custom factory, because it takes this fragment as its
     * navigator.
     */
    private lateinit var webViewLayoutViewModel: WebViewLayoutViewModel

    private var binding: OpeningPanelBinding? = null
    /**
     * The layout now in the panel container; each initLayout replaces it and tears the old one
     * down.
     */
    private var webViewLayout: OpeningPanelWebViewLayout? = null

    // 最後に表示したURL
    private var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[OpeningPanelViewModel::class.java]
        // A factory is needed for the constructor argument; if a class other than
        // WebViewLayoutViewModel is requested, the cast fails and is rethrown as
        // IllegalArgumentException.
        webViewLayoutViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    modelClass.cast(WebViewLayoutViewModel(this@OpeningPanelFragment))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        })[WebViewLayoutViewModel::class.java]
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Full-screen panels are not rebuilt on configuration change; a visible default panel is
        // rebuilt with LOAD_CACHE_ELSE_NETWORK, so the reload can use cached content.
        when (viewModel.isNeedFullScreen()) {
            true -> return
            false -> when (viewModel.isVisible.get()) {
                true -> binding?.let { binding ->
                    // 表示中のパネルはレイアウトを作り直して再読み込み
                    initLayout(binding, WebSettings.LOAD_CACHE_ELSE_NETWORK)
                    loadUrl(url)
                }

                // A hidden panel is left alone; the next accessUrl builds a fresh layout anyway.
                false -> Unit
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OpeningPanelBinding.inflate(inflater, container, false)
        // Set again on every view creation, so the callback holds the binding of the current view.
        viewModel.openingPanelCallback = object : OpeningPanelCallback {
            override fun closePanel() {
                val startUpContentList = rootActivityViewModel.startUpShowContentList
                // For example, with the list [A, OPENING_PANEL, B], nowIndex is 1 and index 2 is
                // shown; if the panel is not in the list, nothing happens.
                val nowIndex = startUpContentList.indexOf(StartUpContentType.OPENING_PANEL)
                if (nowIndex < 0) return
                val nextIndex = nowIndex + 1
                rootActivityViewModel.showStartUpContentAt(nextIndex)
            }

            override fun accessUrl(url: String) {
                // Saved so onConfigurationChanged can reload the same page.
                this@OpeningPanelFragment.url = url
                binding?.let { binding ->
                    initLayout(binding)
                    loadUrl(url)
                }
            }
        }
        return binding?.root
    }

    /**
     * The panel shows no title and has no back navigation, so both requests are ignored.
     */
    override fun setTitle(title: String) = Unit

    override fun loadUrl(url: String?) {
        // Does nothing until initLayout has built a layout.
        webViewLayout?.load(url)
    }

    override fun backPage() = Unit

    override fun finishLoading(isSuccess: Boolean) {
        viewModel.finishLoading(isSuccess)
    }

    /**
     * Resolves MapController from the DI container on demand. The panel closes after this even if
     * the URL yields no action item, but not when the host is not RootActivity or has no nav host
     * child.
     */
    override fun execDeviceAction(url: String) {
        val mapStateController: MapController by instance()
        val activity = activity as? RootActivity ?: return
        val fragment = activity.getNavHostChildFragment() ?: return
        DeviceActionAnalyzer.createDeviceActionItem(url)?.invoke(
            currentFragment = fragment,
            mapStateController = mapStateController,
        )
        viewModel.closePanel()
    }

    private fun initLayout(binding: OpeningPanelBinding, cacheMode: Int = WebSettings.LOAD_NO_CACHE) {
        val requestHeader: RequestHeader by instance()
        val appUrls: AppUrls by instance()
        binding.setViewModel(viewModel)
        val panelContainer = binding.panelContainer
        // Both bindings expose a webViewLayout. Casting `view` here means the fragment's view must
        // already exist.
        val (childBinding, layout) = when (viewModel.isNeedFullScreen()) {
            true -> {
                val fullScreenBinding = OpeningPanelWebViewBinding
                    .inflate(layoutInflater, view as ViewGroup, false)
                fullScreenBinding.setViewModel(viewModel)
                fullScreenBinding to fullScreenBinding.webViewLayout
            }

            false -> {
                val defaultBinding = BaseOpeningPanelBinding
                    .inflate(layoutInflater, view as ViewGroup, false)
                defaultBinding.setViewModel(viewModel)
                defaultBinding to defaultBinding.webViewLayout
            }
        }
        // Clearing first keeps exactly one panel layout in the container.
        panelContainer.removeAllViews()
        // 前のWebViewレイアウトを破棄する
        webViewLayout?.run {
            // Removing the observer first stops the lifecycle from sending further events to a
            // layout that is already destroyed.
            lifecycle.removeObserver(this)
            onDestroy()
        }
        // Set before initLayout is called on the new layout.
        layout.isFullScreen = viewModel.isNeedFullScreen()
        layout.initLayout(
            viewModel = webViewLayoutViewModel,
            baseUrl = appUrls.baseUrl,
            requestHeader = requestHeader,
            cacheMode = cacheMode,
            fileSelect = { ignoreIntent(it) }
        )
        // Registered so the layout follows this fragment's lifecycle; the next rebuild removes
        // this observer again.
        lifecycle.addObserver(layout)
        panelContainer.addView(childBinding.root)
        // Stored last, so loadUrl and the next rebuild act on the layout now shown.
        webViewLayout = layout
    }

    companion object {
        /** The panel's file chooser callback: the panel offers no file chooser, so the intent is ignored. */
        @JvmStatic
        fun ignoreIntent(intent: android.content.Intent) = Unit
    }
}
