/*
 * Shows a regulation opinion page in a web view that is opened by an HTTP POST rather than a plain
 * GET. onCreate reads the navigation arguments, onCreateView builds both view models and sets up
 * the WebViewLayout, and onViewCreated asks OpinionWebViewModel to fetch the post data, adding any
 * target coordinates. The fragment is handed to that view model as its OpinionNavigator, and the
 * navigator overrides drive the layout and the back stack. Because args is set in onCreate and
 * webViewLayout in onCreateView, those callbacks depend on both steps having already run.
 */
package com.sysazo.local.bike.presentation.opinion.regulation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootActivity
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
import app.databinding.OpinionWebViewBinding as FragmentOpinionWebViewBinding
import org.kodein.di.generic.instance
import app.util8.getArgumentsOrEmpty

class RegulationOpinionWebViewFragment : AbstractWebViewFragment(), OpinionNavigator {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var args: RegulationOpinionWebViewFragmentArgs

    /**
     * Assigned in onCreateView; navigator callbacks that touch it before then would throw.
     */
    private lateinit var webViewLayout: WebViewLayout

    private val useCase by instance<OpinionUseCase>()

    private val appInfoUseCase by instance<ApplicationInformationUseCase>()

    private val dataSettingUseCase by instance<DataSettingUseCase>()

    // Obtained from this fragment's ViewModelStore; the factory builds it with this fragment as navigator
    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching {
                    // cast throws if the requested class is not OpinionWebViewModel, and getOrElse
                    // rethrows that as IllegalArgumentException with the original as its cause.
                    // The request header is read once, when the view model is first created.
                    modelClass.cast(
                        OpinionWebViewModel(
                            useCase,
                            requestHeader.contentsRequestHeader(requireContext()),
                            this@RegulationOpinionWebViewFragment
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        }).get(OpinionWebViewModel::class.java)
    }

    /**
     * Adds only the coordinates that are present: lat "35.6" with lon null gives {targetLat=35.6},
     * and both null gives an empty map.
     */
    private fun createAdditionalParams(): Map<String, String> {
        return buildMap {
            args.lat?.let { put(PARAM_TARGET_LAT, it) }
            args.lon?.let { put(PARAM_TARGET_LON, it) }
        }
    }

    override fun selectedMenuItem(menuId: Int) {
        when (menuId) {
            // Any other menu id is ignored.
            R.id.menu_action_close -> findNavController().popBackStack()
        }
    }

    override fun getScreenNameResId(): Int = R.string.label_regulation_opinion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        args = RegulationOpinionWebViewFragmentArgs.fromBundle(getArgumentsOrEmpty())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentOpinionWebViewBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        // The factory runs only when the store has no instance yet, so a recreated view reuses the
        // existing WebViewLayoutViewModel.
        webViewLayoutViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching {
                    modelClass.cast(WebViewLayoutViewModel(this@RegulationOpinionWebViewFragment))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        }).get(WebViewLayoutViewModel::class.java)

        webViewLayout = binding.webViewLayout

        webViewLayout.initLayout(
            viewModel = webViewLayoutViewModel,
            baseUrl = appUrls.baseUrl,
            requestHeader = requestHeader,
            fileSelect = { intent ->
                openFileChooser(webViewLayout, intent)
            }
        )

        // Registered on the view lifecycle, so the layout receives events only within the
        // view's lifetime.
        viewLifecycleOwner.lifecycle.addObserver(webViewLayout)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including a return from the back stack, so the post data is
        // fetched again each time.
        viewModel.fetchPostData(createAdditionalParams())
    }

    override fun setTitle(title: String) {
        viewModel.title.set(title)
    }

    override fun loadUrl(url: String?) {
        // Posting defers the load until the layout's pending work on the UI thread has run.
        webViewLayout.post {
            webViewLayout.load(url)
        }
    }

    override fun execDeviceAction(url: String) {
        // Does nothing if the host is not RootActivity, if it has no child fragment, or if the
        // analyzer returns no item for the URL.
        val fragment = (activity as? RootActivity)?.getNavHostChildFragment() ?: return
        DeviceActionAnalyzer.createDeviceActionItem(url)?.invoke(fragment, mapStateController)
    }

    override fun backPage() {
        // Leaves the fragment only when the layout reports that it did not handle the back press
        // itself.
        if (!webViewLayout.onBackPressed()) {
            findNavController().popBackStack()
        }
    }

    override fun loadPageWithPost(data: ByteArray?) {
        // Without post data no page is loaded at all.
        if(data == null) {
            return
        }
        webViewLayout.post {
            // The outer post is View.post with a Runnable, while the inner call is the layout's
            // own post, which sends data to the page URL built from the base URL.
            webViewLayout.post(DriveCommonUrl.REGULATION_OPINION_PAGE.createUrl(appUrls.baseUrl), data)
        }
    }

    companion object {

        /**
         * Keys for the optional coordinates that createAdditionalParams adds to the fetch
         * parameters.
         */
        private const val PARAM_TARGET_LAT = "targetLat"

        private const val PARAM_TARGET_LON = "targetLon"
    }

}
