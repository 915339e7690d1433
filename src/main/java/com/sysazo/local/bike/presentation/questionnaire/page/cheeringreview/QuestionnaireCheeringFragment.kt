/*
 * Shows the questionnaire's cheering page and acts as the navigator for its view model, which is
 * bound into the layout. A positive choice logs an analytics event, asks for an in-app review with
 * a thank-you message, and then closes the dialog. Any other choice closes the dialog at once.
 * Closing goes through the QuestionnaireDialogViewModel that belongs to the parent fragment, so it
 * is shared with the dialog that contains this page.
 */
package com.sysazo.local.bike.presentation.questionnaire.page.cheeringreview

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsLogger
import app.bike.badge.InAppReviewHelper
import app.databinding.QuestionnaireCheeringBinding
import app.resource.viewBinding
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.questionnaire.QuestionnaireDialogViewModel
import com.sysazo.local.bike.usecase.LogUseCase
import org.kodein.di.direct
import org.kodein.di.generic.instance

class QuestionnaireCheeringFragment : DiFragment(R.layout.fragment_page_questionnaire_cheering),
    QuestionnaireCheeringNavigator {

    companion object {
        fun newInstance() = QuestionnaireCheeringFragment()
    }

    private val binding by viewBinding<QuestionnaireCheeringBinding>()

    // The view model is built with this fragment as navigator and the LogUseCase from Kodein.
    private val viewModel: QuestionnaireCheeringViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching {
                    modelClass.cast(
                        QuestionnaireCheeringViewModel(
                            this@QuestionnaireCheeringFragment,
                            kodein.direct.instance<LogUseCase>()
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        }
        // The provider is scoped to this fragment, so the factory runs only when no instance is
        // stored yet; later accesses return the stored view model.
        ViewModelProvider(this, factory)[QuestionnaireCheeringViewModel::class.java]
    }

    /**
     * This is assigned only when a parent fragment exists, so dismissDialog depends on
     * onViewCreated having found one.
     */
    private lateinit var parentViewModel: QuestionnaireDialogViewModel

    override fun dismissDialog() {
        parentViewModel.dismissDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        parentFragment?.run {
            // The provider is keyed on the parent fragment, so this page receives the same
            // instance as the enclosing dialog.
            parentViewModel = ViewModelProvider(this)[QuestionnaireDialogViewModel::class.java]
        }
    }

    override fun showNativeReview() {
        // With no attached activity the review request is skipped, but the dialog is still
        // dismissed below.
        activity?.let {
            AnalyticsLogger.logSelectContent("アプリ内レビュー","音声案内終了")
            InAppReviewHelper.request(
                it,
                R.string.induction_version_popup_feedback_thanks
            )
        }
        dismissDialog()
    }
}
