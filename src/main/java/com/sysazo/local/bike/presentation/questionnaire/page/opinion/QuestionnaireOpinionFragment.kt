/*
 * Runs the questionnaire page where the user sends an opinion, then moves the parent dialog on to
 * its completed page. onViewCreated binds a view model that is built with this fragment as its
 * navigator and with an OpinionUseCase from the Kodein container. Through the navigator, the view
 * model can call sendOpinion, which gathers a title and the encoded last route-search URL and
 * hands them back to it. It can also call showCompletePage, which forwards to the parent's shared
 * view model.
 */
package com.sysazo.local.bike.presentation.questionnaire.page.opinion

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import app.databinding.QuestionnaireOpinionBinding
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.questionnaire.QuestionnaireDialogViewModel
import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import com.sysazo.local.bike.usecase.OpinionUseCase
import app.resource.viewBinding
import org.kodein.di.direct
import org.kodein.di.generic.instance
import java.net.URLEncoder

class QuestionnaireOpinionFragment : DiFragment(R.layout.fragment_page_questionnaire_opinion),
    QuestionnaireOpinionNavigator {

    private val binding: QuestionnaireOpinionBinding by viewBinding()
    private val viewModel: QuestionnaireOpinionViewModel by lazy {
        // Creates the view model through a factory backed by the Kodein container
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching {
                    with(kodein.direct) {
                        // The use case is fetched from the container each time the factory creates
                        // a model.
                        modelClass.cast(
                            QuestionnaireOpinionViewModel(this@QuestionnaireOpinionFragment, instance<OpinionUseCase>())
                        )
                    }
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        })[QuestionnaireOpinionViewModel::class.java]
    }
    private val appInfoUseCase by instance<ApplicationInformationUseCase>()

    private lateinit var parentViewModel: QuestionnaireDialogViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Shares the parent fragment's view model; without a parent fragment it stays unset.
        parentFragment?.let { parentViewModel = ViewModelProvider(it)[QuestionnaireDialogViewModel::class.java] }
    }

    override fun sendOpinion() {
        // Encodes the last route-search URL as UTF-8 form data, so characters such as '&' or '/'
        // become percent escapes and spaces become '+'.
        val url = URLEncoder.encode(appInfoUseCase.getLastRouteSearchUrl(), "UTF-8")
        val title = getString(R.string.opinion_send_title_end_navigation)
        viewModel.sendOpinion(title, url)
    }

    override fun showCompletePage() {
        parentViewModel.showCompletePage()
    }

    companion object {
        fun newInstance(): QuestionnaireOpinionFragment = QuestionnaireOpinionFragment()
    }
}
