/*
 * Shows a route opinion page in a web view and acts as the navigator that its view model calls
 * back into. onCreate reads the route data from the fragment arguments and builds
 * RouteOpinionWebViewModel with this fragment, the request headers and the opinion use case.
 * onCreateView binds that model, sets up the web view layout, and asks the model to fetch post
 * data for the last route search. Results come back through the navigator overrides: loadPage
 * sends the bytes to the route opinion URL, and loadUrl, postUrl, setTitle and snack update the
 * screen. viewModel must be set in onCreate before onCreateView reads it, and webViewLayout must
 * be set before any navigator call that uses it.
 */
package com.sysazo.local.bike.presentation.opinion.route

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
import com.sysazo.local.bike.presentation.webview.AbstractWebViewFragment
import com.sysazo.local.bike.presentation.webview.deviceaction.DeviceActionAnalyzer
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayoutViewModel
import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import com.sysazo.local.bike.usecase.OpinionUseCase
import app.databinding.RouteOpinionWebViewBinding as FragmentRouteOpinionWebViewBinding
import org.kodein.di.generic.instance
import app.util8.getArgumentsOrEmpty
import app.util8.snack
import java.net.URLEncoder

/**
 * ルート意見WebViewフラグメント
 */
class RouteOpinionWebViewFragment : AbstractWebViewFragment(), RouteOpinionWebViewNavigator {

    private val appInfoUseCase: ApplicationInformationUseCase by instance()
    private val opinionUseCase: OpinionUseCase by instance()

    private lateinit var viewModel: RouteOpinionWebViewModel
    private lateinit var webViewLayout: WebViewLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val routeData = RouteOpinionWebViewFragmentArgs
            .fromBundle(getArgumentsOrEmpty())
            .routeData

        // requestHeaderMap is null when the fragment has no context, and that null is passed to
        // the view model as is.
        val requestHeaderMap = context?.let {
            requestHeader.contentsRequestHeader(it)
        }

        // 生成に失敗した場合は例外とするファクトリ
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure here, a constructor exception or a ClassCastException when
                // modelClass is not RouteOpinionWebViewModel, is rethrown as the cause of an
                // IllegalArgumentException.
                return runCatching {
                    modelClass.cast(
                        RouteOpinionWebViewModel(
                            this@RouteOpinionWebViewFragment,
                            mapStateController,
                            routeData,
                            opinionUseCase,
                            requestHeaderMap,
                            context?.packageName
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        // The factory runs only when this fragment's ViewModelProvider holds no
        // RouteOpinionWebViewModel yet; otherwise the stored instance is returned, and the
        // routeData read above is not used.
        viewModel = ViewModelProvider(this, factory)[RouteOpinionWebViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentRouteOpinionWebViewBinding.inflate(
            inflater,
            container,
            false
        )

        binding.viewModel = viewModel

        // This is the same fail-fast factory pattern as in onCreate, here for the layout's view
        // model.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    modelClass.cast(WebViewLayoutViewModel(this@RouteOpinionWebViewFragment))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        webViewLayoutViewModel = ViewModelProvider(this, factory)[WebViewLayoutViewModel::class.java]

        webViewLayout = binding.webViewLayout

        // The callback hands each chooser intent, together with this layout, to openFileChooser.
        webViewLayout.initLayout(
            webViewLayoutViewModel,
            appUrls.baseUrl,
            requestHeader
        ) { intent ->
            openFileChooser(webViewLayout, intent)
        }

        // The layout is registered with the view lifecycle rather than the fragment lifecycle, so
        // it follows the lifetime of this view.
        viewLifecycleOwner.lifecycle.addObserver(webViewLayout)

        // The last route search URL is percent-encoded as UTF-8. For example, "a=1&b=2" becomes
        // "a%3D1%26b%3D2", so its own = and & cannot split it once it is placed in the post data.
        val lastSearchCondition =
            URLEncoder.encode(appInfoUseCase.getLastRouteSearchUrl(), "UTF-8")

        // This runs each time the view is created, including when the fragment comes back from the
        // back stack.
        viewModel.fetchPostData(lastSearchCondition)

        return binding.root
    }

    /**
     * The web view's own history is tried first, and the fragment navigates up only when
     * onBackPressed returns false.
     */
    override fun backPage() {
        if (!webViewLayout.onBackPressed()) {
            findNavController().navigateUp()
        }
    }

    /**
     * Menu ids other than the close action are ignored.
     */
    override fun selectedMenuItem(menuId: Int) {
        when (menuId) {
            R.id.menu_action_close -> {
                findNavController().navigateUp()
            }
        }
    }

    override fun setTitle(title: String) {
        viewModel.title.set(title)
    }

    override fun snack(messageRes: Int) {
        view.snack(messageRes)
    }

    override fun execDeviceAction(url: String) {
        // The device action runs against the nav host's current child fragment, not this one.
        // Nothing happens when the activity is not a RootActivity or the URL yields no action
        // item.
        val currentFragment = (activity as? RootActivity)?.getNavHostChildFragment()
        currentFragment?.let {
            DeviceActionAnalyzer.createDeviceActionItem(url)
                ?.invoke(it, mapStateController)
        }
    }

    override fun loadUrl(url: String?) {
        webViewLayout.apply {
            // The load is queued through the layout's post instead of running directly in the
            // caller.
            post {
                load(url)
            }
        }
    }

    /**
     * The target URL is built from the base URL. When data is null, postUrl does nothing.
     */
    override fun loadPage(data: ByteArray?) {
        postUrl(DriveCommonUrl.ROUTE_OPINION_PAGE.createUrl(appUrls.baseUrl), data)
    }

    override fun postUrl(url: String?, data: ByteArray?) {
        // If either value is missing, the request is skipped without any message.
        if (url == null || data == null) return

        webViewLayout.apply {
            post {
                post(url, data)
            }
        }
    }
}
