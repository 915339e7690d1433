package com.sysazo.local.bike.introduction.page

import android.content.res.Configuration
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import app.databinding.AgreementBinding as FragmentIntroductionAgreementBinding
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.ArticleUrls
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.webview.dialog.WebViewDialog
import app.introduction.IntroductionViewModel
import app.introduction.IntroductionViewModelFactory
import kotlinx.coroutines.flow.onEach
import app.bike.intro.IntroductionViewModel as IntroductionActivityViewModel
import org.kodein.di.instance
import app.util8.launchInRepeatOnLifecycle
import app.util8.navigateTo
import app.util8.clearRecyclerAdapters
import app.util8.disposeComposeViews
import app.util8.getPrefInt

/**
 * イントロダクション利用規約画面
 */
class IntroductionAgreementPageFragment : DiFragment() {
    override fun getScreenNameResId(): Int = R.string.label_first_boot_app_license

    private val baseViewModel by activityViewModels<IntroductionActivityViewModel>()
    /**
     * Created on first use and scoped to this fragment, unlike baseViewModel, which is shared with
     * the activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, IntroductionViewModelFactory(this))[IntroductionViewModel::class.java]
    }

    private fun showArticleWebViewDialog(articleUrls: ArticleUrls) {
        // AppUrls is resolved from the DI container on each call.
        val appUrls: AppUrls by instance()
        WebViewDialog.newInstance(articleUrls.createUrl(appUrls.baseUrl))
            .show(parentFragmentManager, "WebViewDialog")
    }

    /**
     * A missing boot-count preference reads as 0, so a first launch goes to the permission page;
     * any later launch has had its permissions asked, so the activity view model ends the
     * introduction.
     */
    private fun showNextPage() {
        // 起動回数が0以下なら権限画面へ遷移する
        if (getPrefInt(baseViewModel.applicationSettingPref.context, "app_info_v7", "appli_boot_count", 0) <= 0) {
            navigateTo(IntroductionAgreementPageFragmentDirections.toPermissionPage())
            return
        }
        baseViewModel.markIntroductionSeen()
    }

    /**
     * Rebuilds the layout inside the existing root view rather than recreating the fragment.
     * Compose views and adapters are detached before the children are removed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        view.disposeComposeViews()
        view.clearRecyclerAdapters()

        (view as ViewGroup).removeAllViews()

        // Attaches the new binding to the root view. The view model and underline flags must be
        // set again because this is a fresh binding.
        DataBindingUtil.inflate<FragmentIntroductionAgreementBinding>(
            layoutInflater, R.layout.fragment_introduction_agreement, view as ViewGroup, true
        ).also {
            it.viewModel = viewModel
            // Assignment replaces all existing paint flags instead of adding underline to them.
            it.messageText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            it.titleText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentIntroductionAgreementBinding.inflate(
            inflater, container, false
        ).also {
            it.viewModel = viewModel
            it.messageText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            it.titleText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both collectors are bound to viewLifecycleOwner, so they follow the view's lifecycle
        // rather than the fragment's.
        viewModel.showArticleWebViewDialog
            .onEach { showArticleWebViewDialog(it) }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)

        viewModel.clickNext
            .onEach { showNextPage() }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)
    }
}
