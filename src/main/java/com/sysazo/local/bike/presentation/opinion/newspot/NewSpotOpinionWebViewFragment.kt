/*
 * Hosts the page for sending an opinion about a new spot in a web view. onCreate reads the last
 * request URL from the navigation arguments. onCreateView builds the opinion and layout view
 * models and sets up the WebViewLayout. onViewCreated then asks the opinion view model to fetch
 * post data for that URL. The fragment passes itself to the view model as the OpinionNavigator, so
 * the navigator methods below (loadPageWithPost, loadUrl, setTitle, execDeviceAction) use
 * webViewLayout. That field is lateinit, so these methods must not run before onCreateView.
 */
package com.sysazo.local.bike.presentation.opinion.newspot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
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
import app.databinding.OpinionWebViewBinding
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.util8.getArgumentsOrEmpty

class NewSpotOpinionWebViewFragment : AbstractWebViewFragment(), OpinionNavigator {

    // Built by a factory that passes this fragment's dependencies to the view model
    private val viewModel: OpinionWebViewModel by lazy {
        // If creating or casting the view model throws, the error is rethrown as an
        // IllegalArgumentException that keeps the original cause.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching {
                    kodein.direct
                    modelClass.cast(
                        OpinionWebViewModel(
                            useCase,
                            requestHeader.contentsRequestHeader(requireContext()),
                            this@NewSpotOpinionWebViewFragment
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        }
        // Because the property is lazy, the factory runs on first access, which is in
        // onCreateView. The ViewModelProvider is scoped to this fragment, so later accesses return
        // the stored instance.
        ViewModelProvider(this, factory)[OpinionWebViewModel::class.java]
    }

    private val useCase: OpinionUseCase by instance()

    private val appInfoUseCase: ApplicationInformationUseCase by instance()

    private val dataSettingUseCase: DataSettingUseCase by instance()

    private lateinit var webViewLayout: WebViewLayout

    /**
     * Stays empty until onCreate fills it from the navigation arguments.
     */
    private var requestUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestUrl = NewSpotOpinionWebViewFragmentArgs.fromBundle(getArgumentsOrEmpty()).lastRequestUrl
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: OpinionWebViewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_opinion_web_view, container, false)
        // ViewModel
        binding.viewModel = viewModel
        // WebViewLayoutViewModel
        webViewLayoutViewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    runCatching {
                        modelClass.cast(WebViewLayoutViewModel(this@NewSpotOpinionWebViewFragment))
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            })[WebViewLayoutViewModel::class.java]
        webViewLayout = binding.webViewLayout
        // The layout gets the base URL and request header. Its callback value is passed on to
        // openFileChooser together with the layout.
        webViewLayout.initLayout(webViewLayoutViewModel, appUrls.baseUrl, requestHeader) {
            openFileChooser(webViewLayout, it)
        }
        // Registered with the view lifecycle, not the fragment lifecycle, so the layout follows
        // view creation and destruction.
        viewLifecycleOwner.lifecycle.addObserver(webViewLayout)
        return binding.root
    }

    override fun getScreenNameResId(): Int {
        return R.string.label_new_spot_opinion
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so webViewLayout is initialized before any load the fetch may
        // trigger.
        viewModel.fetchPostData(mochaRequest = requestUrl)
    }

    override fun setTitle(title: String) {
        viewModel.title.set(title)
    }

    /**
     * Nothing happens when the activity is not a RootActivity, when it has no nav host child
     * fragment, or when the analyzer returns no action for the URL.
     */
    override fun execDeviceAction(url: String) {
        (activity as? RootActivity)?.getNavHostChildFragment()?.let {
            val deviceActions =
                DeviceActionAnalyzer.createDeviceActionItem(url)
            deviceActions?.invoke(it, mapStateController)
        }
    }

    override fun loadPageWithPost(data: ByteArray?) {
        // Null post data is ignored, so no page load happens.
        data ?: return
        // The POST to the new spot opinion page is deferred with post, not run in the calling
        // frame.
        webViewLayout.post {
            webViewLayout.apply {
                post(
                    DriveCommonUrl.NEW_SPOT_OPINION_PAGE.createUrl(appUrls.baseUrl),
                    data
                )
            }
        }
    }

    override fun loadUrl(url: String?) {
        webViewLayout.apply {
            post { load(url) }
        }
    }

    override fun selectedMenuItem(menuId: Int) {
        // Other menu ids are ignored.
        if (menuId == R.id.menu_action_close) {
            findNavController().navigateUp()
        }
    }

    override fun backPage() {
        // The web view handles back first. The fragment navigates up only when onBackPressed
        // returns false.
        val isOnBack = webViewLayout.onBackPressed()
        if (!isOnBack) {
            findNavController().navigateUp()
        }
    }

}
