/*
 * Shows the member course introduction page in the inherited web view. onCreate installs a view
 * model built from the inherited billing manager, with this fragment as its navigator.
 * onViewCreated then builds the offer page URL from the navigation arguments and loads it.
 */
package com.sysazo.local.bike.presentation.courseintroduction

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.net.url.MemberPageUrls
import com.sysazo.local.bike.infra.net.url.member.MemberPageFromParamForPlus
import com.sysazo.local.bike.infra.net.url.member.toMemberInductionOfferType
import com.sysazo.local.bike.presentation.webview.WebViewFragment
import timber.log.Timber
import app.util8.getArgumentsOrEmpty

class MemberCourseIntroductionWebViewFragment : WebViewFragment() {
    override fun getScreenNameResId(): Int =
        R.string.label_web_view_member_induction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModelFactory =
            object : ViewModelProvider.Factory {
                // modelClass.cast throws when the requested class is not this view model, and
                // runCatching turns any such failure into an IllegalArgumentException that keeps
                // the cause.
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    runCatching {
                        modelClass.cast(
                            MemberCourseIntroductionWebViewViewModel(
                                billingManager = billingManager,
                                navigator = this@MemberCourseIntroductionWebViewFragment,
                            ),
                        )
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        viewModel = ViewModelProvider(this, viewModelFactory)[MemberCourseIntroductionWebViewViewModel::class]
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // URL生成
        val args = MemberCourseIntroductionWebViewFragmentArgs.fromBundle(getArgumentsOrEmpty())
        // The query always carries course. type is added only when the induction type maps to an
        // offer type, and from only when it maps to something other than NONE, so an unmapped
        // induction type yields a URL with course alone.
        val url =
            MemberPageUrls.MEMBER_INDUCTION_OFFER_PAGE.createUrl(
                baseUrl = appUrls.baseUrl,
                params =
                    buildList {
                        add("course" to args.courseType.type)
                        args.inductionType.toMemberInductionOfferType()?.let { add("type" to it) }
                        MemberPageFromParamForPlus.fromInductionType(args.inductionType)
                            .takeIf { it != MemberPageFromParamForPlus.NONE }
                            ?.let { add("from" to it.type) }
                    },
            )
        // Timber.tag sets a tag for the next log call only, so it must stay directly before the d
        // call.
        Timber.tag("[MemberIntroduction]")
        Timber.d("loadUrl: $url")
        loadUrl(url)
    }
}
