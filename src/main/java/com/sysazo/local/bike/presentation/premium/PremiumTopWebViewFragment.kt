/*
 * Shows the premium tab as an in-app web page and sends its login action to a separate web view.
 * onCreate builds the PremiumTopWebViewViewModel, and onCreateView binds it to the layout and sets
 * up the web view. Scroll positions flow from onScrollChange into the view model, and its login
 * event comes back through observeEvent as navigation. onCreate must run before premiumViewModel
 * is read.
 */
package com.sysazo.local.bike.presentation.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.infra.net.url.MemberPageUrls
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab
import com.sysazo.local.bike.presentation.member.MemberFragment
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayoutViewModel
import app.databinding.PremiumTopWebViewBinding
import kotlinx.coroutines.flow.onEach
import app.util8.launchInRepeatOnLifecycle
import app.util8.navigateTo

class PremiumTopWebViewFragment : MemberFragment() {

    /**
     * Casts on every read, so reading it before onCreate assigns viewModel, or while viewModel
     * holds another type, throws ClassCastException.
     */
    private val premiumViewModel: PremiumTopWebViewViewModel
        get() = viewModel as PremiumTopWebViewViewModel

    override val inductionTypeParameter: MemberPageInductionType
        get() = MemberPageInductionType.PREMIUM_TAB

    override val tabParameter: MemberPageTab
        get() = MemberPageTab.MEMBER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Requesting any class other than PremiumTopWebViewViewModel makes cast throw;
                // runCatching rethrows that as the cause of an IllegalArgumentException.
                return runCatching {
                    modelClass.cast(
                        PremiumTopWebViewViewModel(
                            billingManager,
                            this@PremiumTopWebViewFragment,
                            isLoginVisible(),
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        // ViewModelProvider calls the factory only when no instance is stored for this fragment
        // yet. As a result, isLoginVisible() is read once at first creation, and a retained view
        // model keeps that value after the fragment is recreated.
        viewModel = ViewModelProvider(this, factory)[PremiumTopWebViewViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = PremiumTopWebViewBinding.inflate(inflater, container, false)
        binding.viewModel = premiumViewModel
        webViewLayout = binding.webView

        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    modelClass.cast(WebViewLayoutViewModel(this@PremiumTopWebViewFragment))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        // Scoped to the fragment rather than the view, so the same instance is reused when the
        // view is destroyed and inflated again.
        webViewLayoutViewModel = ViewModelProvider(this, factory)[WebViewLayoutViewModel::class.java]

        // webViewLayout must already be assigned above before this call, and the trailing lambda
        // passes each file-chooser intent to openFileChooser together with this layout.
        webViewLayout.initLayout(
            webViewLayoutViewModel,
            appUrls.baseUrl,
            requestHeader,
            isZoomEnabled = false,
        ) { intent ->
            openFileChooser(webViewLayout, intent)
        }
        // Registers the web view layout on the view's lifecycle, not the fragment's, so it
        // receives events that follow the view being created and destroyed.
        viewLifecycleOwner.lifecycle.addObserver(webViewLayout)
        return binding.root
    }

    override fun onScrollChange(scrollY: Int) {
        premiumViewModel.updateScrollOffset(scrollY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvent()
    }

    private fun observeEvent() {
        premiumViewModel.showLoginPage
            .onEach {
                // Each login event builds a new direction to the log-in page under the base URL,
                // with the main menu shown.
                val directions = PremiumTopWebViewFragmentDirections.toWebView()
                    .setUrl(MemberPageUrls.LOG_IN.createUrl(appUrls.baseUrl))
                    .setIsShowMainMenu(true)
                navigateTo(directions)
            }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)
    }
}
