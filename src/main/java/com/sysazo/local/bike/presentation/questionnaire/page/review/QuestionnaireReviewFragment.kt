/*
 * Hosts the star-rating review page inside the questionnaire dialog. It builds its view model from
 * the questionnaire type in the fragment arguments and an injected log use case, then binds it to
 * the layout. The view model's navigation requests go to the parent fragment's shared dialog view
 * model, which switches to the opinion page or closes the dialog.
 */
package com.sysazo.local.bike.presentation.questionnaire.page.review

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.resource.viewBinding
import com.sysazo.local.bike.R
import app.databinding.QuestionnaireReviewBinding
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.questionnaire.QuestionnaireDialogViewModel
import com.sysazo.local.bike.presentation.questionnaire.QuestionnaireType
import com.sysazo.local.bike.presentation.questionnaire.pager.QuestionnaireDialogPagerAdapter
import org.kodein.di.generic.instance
import app.util8.ViewModelFactories.provideViewModelWithKodein

class QuestionnaireReviewFragment : DiFragment(R.layout.fragment_page_questionnaire_review),
    QuestionnaireReviewNavigator {

    companion object {
        private const val BUNDLE_KEY_QUESTIONNAIRE_TYPE = "BUNDLE_KEY_QUESTIONNAIRE_TYPE"
        /**
         * The type is stored in the arguments bundle, so it is kept when the fragment is
         * recreated; the view model factory reads it back.
         */
        fun newInstance(questionnaireType: QuestionnaireType) = QuestionnaireReviewFragment().apply {
            arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_QUESTIONNAIRE_TYPE, questionnaireType)
            }
        }
    }

    private val binding: QuestionnaireReviewBinding by viewBinding()
    private val viewModel by provideViewModelWithKodein<QuestionnaireReviewViewModel, QuestionnaireReviewFragment> {
        // A missing or wrongly typed argument yields a null type rather than a crash.
        val type = arguments?.getSerializable(BUNDLE_KEY_QUESTIONNAIRE_TYPE) as? QuestionnaireType
        QuestionnaireReviewViewModel(this@QuestionnaireReviewFragment, instance(), type)
    }
    /**
     * Assigned in onViewCreated from the parent fragment, so dismissDialog and nextPage require a
     * parent fragment and a created view first.
     */
    private lateinit var parentViewModel: QuestionnaireDialogViewModel

    override fun dismissDialog() {
        parentViewModel.dismissDialog()
    }

    override fun nextPage() {
        parentViewModel.showNextPage(QuestionnaireDialogPagerAdapter.QuestionnairePageType.OPINION)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        parentFragment?.let { parentFragment ->
            parentViewModel =
                ViewModelProvider(parentFragment).get(QuestionnaireDialogViewModel::class.java)
        }
    }
}
