/*
 * Opens a member web page whose URL is built from navigation arguments and overridable properties.
 * The webViewUrl getter rebuilds the URL on each read, so createMemberPageParams runs every time
 * the URL is needed. isLoginVisible both decides whether the ViewModel gets the member menu and
 * depends on that URL. A login item from that menu navigates to a separate web view.
 */
package com.sysazo.local.bike.presentation.member

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.net.url.MemberPageUrls
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab
import com.sysazo.local.bike.presentation.webview.WebViewFragment
import com.sysazo.local.bike.presentation.webview.WebViewViewModel
import com.sysazo.local.bike.usecase.MileageUseCase
import org.kodein.di.generic.instance
import app.util8.getArgumentsOrEmpty
import app.util8.navigateTo

open class MemberFragment : WebViewFragment() {

    override fun getScreenNameResId(): Int =
        R.string.label_web_view_member_induction

    private val mileageUseCase: MileageUseCase by instance()

    /**
     * Subclasses override these properties to target another page or to supply parameters without
     * navigation arguments.
     */
    open val memberPage: MemberPageUrls get() = MemberPageUrls.MEMBER_PAGE
    open val pageIdParameter: String? get() = null

    /**
     * The arguments are parsed again on each call, so every parameter getter reflects the current
     * bundle.
     */
    private fun args(): MemberFragmentArgs = MemberFragmentArgs.fromBundle(getArgumentsOrEmpty())

    open val tabParameter: MemberPageTab? get() = args().memberPageTab
    open val flowParameter: MemberPageFlow? get() = args().memberPageFlow
    open val inductionTypeParameter: MemberPageInductionType? get() = args().memberPageInductionType

    /**
     * Query pairs are appended in a fixed order of tab, flow, type and id, and null values are
     * skipped. mileagedistance is always appended. For example, with only the tab set, the list is
     * [("tab", tab code), ("mileagedistance", distance as text)].
     */
    private fun createMemberPageParams(): List<Pair<String, String>> = mutableListOf<Pair<String, String>>().apply {
        tabParameter?.let {
            add("tab" to it.code)
        }
        flowParameter?.let {
            add("flow" to it.code)
        }
        inductionTypeParameter?.let {
            add("type" to it.type)
        }
        pageIdParameter?.let {
            add("id" to it)
        }
        add("mileagedistance" to mileageUseCase.mileageDistanceConvertedKilometre.toString())
    }

    private fun memberPageUrl(): String {
        return memberPage.createUrl(appUrls.baseUrl, createMemberPageParams())
    }

    override val webViewUrl: String? get() = memberPageUrl()

    /**
     * ViewModelProvider keeps the first instance in the fragment's store. The factory therefore
     * runs only once, and a title or menu given on later calls is ignored.
     */
    override fun getWebViewViewModel(title: String?): WebViewViewModel {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // If modelClass cannot hold a WebViewViewModel, cast throws, runCatching turns
                // that into the cause of an IllegalArgumentException.
                return runCatching {
                    modelClass.cast(
                        WebViewViewModel(
                            billingManager,
                            this@MemberFragment,
                            title,
                            if (isLoginVisible()) R.menu.menu_member else null
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        return ViewModelProvider(this, factory)[WebViewViewModel::class.java]
    }

    fun isLoginVisible(): Boolean {
        // Login is offered only to non-members, and only when the built URL contains a tab
        // parameter equal to the MEMBER tab code.
        return memberUseCase.isNoMember &&
            Regex("tab=${MemberPageTab.MEMBER.code}").containsMatchIn(webViewUrl.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Adjust event is sent once per view creation, and only when the page opens on the
        // mileage tab.
        if (tabParameter == MemberPageTab.MILEAGE) {
            Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
        }
    }

    override fun selectedMenuItem(menuId: Int) {
        when (menuId) {
            // The login URL is built without the member page parameters. Any other menu id does
            // nothing.
            R.id.menu_action_login -> {

                navigateTo(
                    MemberFragmentDirections.toWebView().setUrl(
                        MemberPageUrls.LOG_IN.createUrl(appUrls.baseUrl)
                    )
                )
            }
        }
    }
}
