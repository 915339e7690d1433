/*
 * Shows a web page inside a fragment, taking its title and URL from the navigation arguments.
 * onCreate builds the toolbar view model. onCreateView then binds that view model, builds a layout
 * view model tied to this fragment, sets up the layout with the base URL and request headers, and
 * ties the layout to the view's lifecycle. onViewCreated loads the URL last, so the layout always
 * exists before anything is loaded. Back presses check the view model's backKeyEnabled flag and
 * then the layout. URL-triggered device actions and purchases are passed on to
 * DeviceActionAnalyzer and the view model.
 */
package com.sysazo.local.bike.presentation.webview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.WebViewBinding
import app.util8.getArgumentsOrEmpty
import app.util8.popBackStackInternal
import app.util8.snack
import billing.PurchaseManager
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.data.member.StatusCheckIdentifier
import com.sysazo.local.bike.presentation.webview.deviceaction.DeviceActionAnalyzer
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayoutViewModel
import com.sysazo.local.bike.usecase.LogUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import org.kodein.di.instance

open class WebViewFragment : AbstractWebViewFragment() {

    val billingManager: PurchaseManager by instance()
    val memberUseCase: MemberUseCase by instance()
    val logUseCase: LogUseCase by instance()

    open val webViewTitle: String?
        get() = WebViewFragmentArgs.fromBundle(getArgumentsOrEmpty()).title
    open val webViewUrl: String?
        get() = WebViewFragmentArgs.fromBundle(getArgumentsOrEmpty()).url
    lateinit var viewModel: WebViewViewModel
    private val rootActivityViewModel by activityViewModels<RootViewModel>()

    lateinit var webViewLayout: WebViewLayout

    override fun snackMessage(@StringRes messageResId: Int) {
        view.snack(messageResId)
    }

    override fun snackMessage(message: String) {
        view.snack(message)
    }

    override fun backPage() {
        // Navigation up happens only when the back key is enabled and the layout did not consume
        // the press; when the key is disabled the press is dropped.
        if (!viewModel.backKeyEnabled || webViewLayout.onBackPressed()) {
            return
        }
        findNavController().navigateUp()
    }

    override fun canShowInDriving(): Boolean = false

    override fun execDeviceAction(url: String) {
        val analyzer = DeviceActionAnalyzer
        // Returns quietly when the host is not a RootActivity or has no nav host child fragment,
        // so no action runs.
        val activity = (activity as? RootActivity) ?: return
        val fragment = (activity.navHostChildFragment ?: return)

        // The analyzer may return null for a URL, in which case nothing is invoked.
        analyzer
            .createDeviceActionItem(url, memberUseCase.isMember, rootActivityViewModel)
            ?.invoke(fragment, mapStateController)
    }

    override fun getScreenNameResId(): Int =
        R.string.label_web_view

    /**
     * @param title ツールバーに設定するタイトル.
     */
    open fun getWebViewViewModel(title: String?): WebViewViewModel =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching {
                    // Any modelClass other than WebViewViewModel fails the cast, which is rethrown
                    // as IllegalArgumentException. The provider caches the instance per fragment,
                    // so title only counts on first creation.
                    modelClass.cast(WebViewViewModel(billingManager, this@WebViewFragment, title))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        })[WebViewViewModel::class.java]

    override fun loadUrl(url: String?) {
        // Posting defers loading until the layout's message queue runs it, instead of loading
        // during the current call.
        webViewLayout.post { webViewLayout.load(url) }
    }

    /**
     * 課金処理を開始する.
     */
    fun makeAPurchases(
        isRestore: Boolean,
        purchaseId: String?,
        offerId: String?,
        from: String,
        isTicket: Boolean,
        params: String
    ) {
        viewModel.makeAPurchases(isRestore, purchaseId, offerId, from, isTicket, params)
    }

    /**
     * 戻るボタン処理.
     */
    override fun onBackPressed(): Boolean {
        // Returning true while the back key is disabled reports the press as handled, so nothing
        // else reacts to it.
        if (!viewModel.backKeyEnabled) return true
        return webViewLayout.onBackPressed()
    }

    /**
     * 初期化処理.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateView, because the binding there reads viewModel.
        viewModel = getWebViewViewModel(webViewTitle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        DataBindingUtil.inflate<WebViewBinding>(
            inflater,
            R.layout.fragment_web_view,
            container,
            false
        )
            .also {
                it.setViewModel(viewModel)
                webViewLayout = it.webViewLayout
                // Scoped to this fragment like viewModel, so it survives view recreation while the
                // fragment lives.
                webViewLayoutViewModel = ViewModelProvider(
                    this@WebViewFragment, object : ViewModelProvider.Factory {
                        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                            runCatching {
                                modelClass.cast(WebViewLayoutViewModel(this@WebViewFragment))
                            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                    })[WebViewLayoutViewModel::class.java]

                // File chooser intents from the page are routed back through the fragment's
                // openFileChooser.
                webViewLayout.initLayout(
                    webViewLayoutViewModel,
                    appUrls.baseUrl,
                    requestHeader
                ) { intent ->
                    openFileChooser(webViewLayout, intent)
                }
                // Observes the view's lifecycle, so each layout is dropped along with its view.
                viewLifecycleOwner.lifecycle.addObserver(webViewLayout)
            }
            .root

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * WebViewを表示する.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a null URL nothing is loaded and the layout stays empty.
        webViewUrl?.also {
            loadUrl(it)
        }
    }

    override fun popBackStackToFirst() {
        // Pops the back stack down to the map screen's destination.
        popBackStackInternal(R.id.fragment_show_map)
    }

    override fun setTitle(title: String) {
        // A non-blank argument title wins: with a title argument of "Help", titles reported by the
        // page are ignored.
        if (!this.webViewTitle.isNullOrBlank()) return
        viewModel.title.set(title)
    }

    override fun userStatusCheck() {
        rootActivityViewModel.userStatusCheck(StatusCheckIdentifier.FROM_WEB)
    }

    companion object {
        /**
         * Exposed as a static for Java callers. It needs onCreateView to have run, because
         * webViewLayout is lateinit.
         */
        @JvmStatic
        fun openFileChooserIntent(fragment: WebViewFragment, intent: Intent) =
            fragment.openFileChooser(fragment.webViewLayout, intent)
    }
}
