/*
 * Shows the opinion page in a web view by sending it a POST request whose body comes from the use
 * case, with the user's current map palette included as extra data. onCreateView builds the
 * binding, both view models and the web view layout. onViewCreated then asks the view model for
 * the post data. The view model calls back into loadPageWithPost, because this fragment is its
 * navigator. Every method that touches webViewLayout depends on onCreateView having run first.
 */
package com.sysazo.local.bike.presentation.opinion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootActivity
import app.databinding.OpinionWebViewBinding as FragmentOpinionWebViewBinding
import com.sysazo.local.bike.infra.net.url.DriveCommonUrl
import com.sysazo.local.bike.presentation.webview.AbstractWebViewFragment
import com.sysazo.local.bike.presentation.webview.deviceaction.DeviceActionAnalyzer
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayoutViewModel
import com.sysazo.local.bike.usecase.MapCustomUseCase
import com.sysazo.local.bike.usecase.OpinionUseCase
import org.json.JSONObject
import org.kodein.di.generic.instance

class OpinionWebViewFragment : AbstractWebViewFragment(), OpinionNavigator {

    private val useCase: OpinionUseCase by instance()
    private val mapCustomUseCase: MapCustomUseCase by instance()
    /**
     * Assigned only in onCreateView; loadPageWithPost, loadUrl and backPage read it, so calling
     * them before the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var webViewLayout: WebViewLayout

    /**
     * The fragment is passed as the navigator, so fetchPostData on this view model ends in a call
     * to loadPageWithPost below.
     */
    private val viewModel: OpinionWebViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching {
                    // modelClass.cast throws when the requested type is not OpinionWebViewModel;
                    // runCatching reports that as the cause of an IllegalArgumentException.
                    modelClass.cast(OpinionWebViewModel(useCase, requestHeader.contentsRequestHeader(requireContext()), this@OpinionWebViewFragment))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        }
    }

    override fun getScreenNameResId(): Int = R.string.label_web_opinion

    override fun setTitle(title: String) {
        viewModel.title.set(title)
    }

    override fun selectedMenuItem(menuId: Int) {
        when (menuId) {
            // Any other menu id is ignored.
            R.id.menu_action_close -> findNavController().navigateUp()
        }
    }

    /**
     * Wraps the palette name in a one-key JSON object, e.g. a palette named "dark" gives
     * {"map_palette":"dark"}, which is sent as the free_items parameter.
     */
    private fun createFreeItem(): String {
        val mapPalette = mapCustomUseCase.getCustomPalette().paletteName
        val freeItem = mapOf("map_palette" to mapPalette)
        return JSONObject(freeItem).toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentOpinionWebViewBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@OpinionWebViewFragment.viewModel
        }
        // Uses the same cast-or-IllegalArgumentException factory pattern, passing this fragment
        // into the inherited webViewLayoutViewModel.
        webViewLayoutViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching {
                    modelClass.cast(WebViewLayoutViewModel(this@OpinionWebViewFragment))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        }).get(WebViewLayoutViewModel::class.java)
        webViewLayout = binding.webViewLayout.apply {
            // The trailing lambda receives the chooser intent from the layout and forwards it,
            // together with the layout, to openFileChooser.
            initLayout(webViewLayoutViewModel, appUrls.baseUrl, requestHeader) {
                openFileChooser(webViewLayout = this, intent = it)
            }
        }
        // Lets the layout follow this fragment's view lifecycle events.
        viewLifecycleOwner.lifecycle.addObserver(webViewLayout)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so webViewLayout is already initialised if the view model
        // calls loadPageWithPost straight away.
        viewModel.fetchPostData(mapOf("free_items" to createFreeItem()))
    }

    override fun loadPageWithPost(data: ByteArray?) {
        // Null post data means no page is loaded at all.
        data ?: return
        // The outer post queues a Runnable on the layout's message queue; the inner post(url,
        // data) is a different call that sends the bytes to the opinion page URL.
        webViewLayout.post {
            webViewLayout.post(DriveCommonUrl.OPINION_PAGE.createUrl(appUrls.baseUrl), data)
        }
    }

    override fun execDeviceAction(url: String) {
        // Device actions run only when the host is a RootActivity with a current fragment, and
        // they act on that fragment rather than necessarily this one.
        val fragment = (activity as? RootActivity)?.getCurrentFragment() ?: return
        // A URL that the analyzer does not recognise yields null, so nothing happens.
        DeviceActionAnalyzer.createDeviceActionItem(url)?.invoke(fragment, mapStateController)
    }

    override fun backPage() {
        // onBackPressed returning false means the layout did not consume the back press, so this
        // screen is left instead.
        if (webViewLayout.onBackPressed().not()) {
            findNavController().navigateUp()
        }
    }

    override fun loadUrl(url: String?) {
        webViewLayout.post { webViewLayout.load(url) }
    }
}
