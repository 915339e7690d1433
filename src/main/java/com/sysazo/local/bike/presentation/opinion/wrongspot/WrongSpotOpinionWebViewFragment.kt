/*
 * Shows a web page where the user sends an opinion about a wrong spot, filled by posting data
 * built from the navigation arguments. onCreate reads the arguments, onCreateView builds the
 * binding and the web view layout with its view model, and onViewCreated asks OpinionWebViewModel
 * to fetch the post data. The fragment passes itself to that view model and implements the
 * OpinionNavigator callbacks that load pages, set the title and go back. Those callbacks use
 * webViewLayout, which is only set in onCreateView, so they must come after it.
 */
package com.sysazo.local.bike.presentation.opinion.wrongspot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootActivity
import app.databinding.OpinionWebViewBinding as FragmentOpinionWebViewBinding
import com.sysazo.local.bike.infra.net.url.DriveCommonUrl
import com.sysazo.local.bike.presentation.opinion.OpinionNavigator
import com.sysazo.local.bike.presentation.opinion.OpinionWebViewModel
import com.sysazo.local.bike.presentation.webview.AbstractWebViewFragment
import com.sysazo.local.bike.presentation.webview.deviceaction.DeviceActionAnalyzer
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayoutViewModel
import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import com.sysazo.local.bike.usecase.DataSettingUseCase
import com.sysazo.local.bike.usecase.OpinionUseCase

import androidx.navigation.fragment.NavHostFragment

import org.kodein.di.direct
import org.kodein.di.generic.instance

import app.util8.getArgumentsOrEmpty

class WrongSpotOpinionWebViewFragment : AbstractWebViewFragment(), OpinionNavigator {

    private val useCase: OpinionUseCase by instance()

    private val appInfoUseCase: ApplicationInformationUseCase by instance()

    private val dataSettingUseCase: DataSettingUseCase by instance()

    /**
     * Built on first access, which is the binding setup in onCreateView; requireContext means it
     * must not be touched before the fragment is attached. Any failure, including a cast failure
     * when another class is requested, is rethrown as IllegalArgumentException.
     */
    private val viewModel: OpinionWebViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching {
                    modelClass.cast(
                        kodein.direct.run {
                            OpinionWebViewModel(
                                useCase,
                                requestHeader.contentsRequestHeader(requireContext()),
                                this@WrongSpotOpinionWebViewFragment
                            )
                        }
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        }
        // The provider is scoped to this fragment, so an existing instance is reused and the
        // factory runs only when none exists yet.
        ViewModelProvider(this, factory)[OpinionWebViewModel::class.java]
    }

    /**
     * Set in onCreate; createAdditionalParams reads it, so an earlier read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var args: WrongSpotOpinionWebViewFragmentArgs

    private lateinit var webViewLayout: WebViewLayout

    override fun getScreenNameResId(): Int =
        R.string.label_wrong_spot_opinion

    /**
     * Null data loads nothing; otherwise the bytes are posted to the wrong spot opinion page URL
     * built from the base URL.
     */
    override fun loadPageWithPost(data: ByteArray?) {
        if (data == null) return
        webViewLayout.apply {
            // The outer post is View.post, which queues the block on the UI thread; the inner post
            // is the layout's own call that sends the data.
            post { post(DriveCommonUrl.WRONG_SPOT_OPINION_PAGE.createUrl(appUrls.baseUrl), data) }
        }
    }

    override fun loadUrl(url: String?) {
        webViewLayout.apply {
            post { load(url) }
        }
    }

    override fun setTitle(title: String) {
        viewModel.title.set(title)
    }

    /**
     * Web view history is used first, and the fragment is popped only when the layout reports it
     * did not handle the back press.
     */
    override fun backPage(){
        if (!webViewLayout.onBackPressed()){
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    /**
     * Does nothing when the activity is not a RootActivity, has no nav host child fragment, or the
     * analyzer returns null for the URL.
     */
    override fun execDeviceAction(url: String) {
        (activity as? RootActivity)?.navHostChildFragment?.let { fragment ->
            DeviceActionAnalyzer.createDeviceActionItem(url)?.invoke(fragment, this@WrongSpotOpinionWebViewFragment.mapStateController)
        }
    }

    /**
     * Any menu id other than close is ignored.
     */
    override fun selectedMenuItem(menuId: Int) {
        if (menuId == R.id.menu_action_close) {
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = WrongSpotOpinionWebViewFragmentArgs.fromBundle(getArgumentsOrEmpty())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val binding = FragmentOpinionWebViewBinding.inflate(inflater, container, false).apply {
            viewModel = this@WrongSpotOpinionWebViewFragment.viewModel
        }
        val webViewLayoutViewModelFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching {
                    modelClass.cast(WebViewLayoutViewModel(this@WrongSpotOpinionWebViewFragment))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        }
        // Assigned to the inherited property before initLayout, which receives it.
        webViewLayoutViewModel = ViewModelProvider(this, webViewLayoutViewModelFactory)[WebViewLayoutViewModel::class.java]
        webViewLayout = binding.webViewLayout
        // Intents for picking files are handed to the file chooser of the web view
        webViewLayout.initLayout(webViewLayoutViewModel, appUrls.baseUrl, requestHeader) { intent ->
            openFileChooser(webViewLayout, intent)
        }
        // Tied to the view lifecycle, so the layout follows the view being destroyed and
        // recreated, not the fragment.
        viewLifecycleOwner.lifecycle.addObserver(webViewLayout)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so the fetch repeats when the view is rebuilt from the back
        // stack.
        viewModel.fetchPostData(createAdditionalParams())
    }

    /**
     * Only non-null arguments are added; for example name "Park" and lat "35.0" with the rest null
     * gives {name=Park, lat=35.0}.
     */
    private fun createAdditionalParams(): Map<String, String> = buildMap {
        args.name?.let { put(PARAM_NAME, it) }
        args.address?.let { put(PARAM_ADDRESS, it) }
        args.nodeId?.let { put(PARAM_NODE_ID, it) }
        args.spotCode?.let { put(PARAM_SPOT_CODE, it) }
        args.lat?.let { put(PARAM_LAT, it) }
        args.lon?.let { put(PARAM_LON, it) }
    }

    companion object {
        /**
         * Reads webViewLayout, so it works only after onCreateView has run.
         */
        fun onFileChooserIntent(webViewFragment: WrongSpotOpinionWebViewFragment, intent: android.content.Intent) = webViewFragment.openFileChooser(webViewFragment.webViewLayout, intent)
        private const val PARAM_NAME = "name"
        private const val PARAM_ADDRESS = "address"
        private const val PARAM_NODE_ID = "nodeId"
        private const val PARAM_SPOT_CODE = "spotCode"
        private const val PARAM_LAT = "lat"
        private const val PARAM_LON = "lon"
    }
}
