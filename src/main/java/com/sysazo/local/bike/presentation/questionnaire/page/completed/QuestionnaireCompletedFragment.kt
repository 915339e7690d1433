/*
 * Shows the final page of the questionnaire and closes the dialog on request. The fragment builds
 * its view model through a factory that passes the fragment itself as the navigator, then binds
 * that model to the layout in onViewCreated. When the view model's close handler runs, it calls
 * dismissDialog here, which forwards to the view model shared with the parent fragment.
 */
package com.sysazo.local.bike.presentation.questionnaire.page.completed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import app.databinding.QuestionnaireCompletedBinding
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.questionnaire.QuestionnaireDialogViewModel
import app.resource.viewBinding
import org.kodein.di.direct

class QuestionnaireCompletedFragment : DiFragment(R.layout.fragment_page_questionnaire_completed),
    QuestionnaireCompletedNavigator {

    private val binding: QuestionnaireCompletedBinding by viewBinding()
    /**
     * Built lazily on first access, which first happens in onViewCreated; ViewModelProvider then
     * returns the same instance from this fragment's store.
     */
    private val viewModel: QuestionnaireCompletedViewModel by lazy {
        // Creates the view model through a factory backed by the Kodein container
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching {
                    with(kodein.direct) {
                        modelClass.cast(QuestionnaireCompletedViewModel(this@QuestionnaireCompletedFragment))
                    }
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        })[QuestionnaireCompletedViewModel::class.java]
    }
    private lateinit var parentViewModel: QuestionnaireDialogViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Reads the view model from the parent fragment's own store, so this page shares it with
        // the hosting dialog; without a parent fragment it stays unset.
        parentFragment?.let { parentViewModel = ViewModelProvider(it)[QuestionnaireDialogViewModel::class.java] }
    }

    override fun dismissDialog() {
        parentViewModel.dismissDialog()
    }

    companion object {
        fun newInstance(): QuestionnaireCompletedFragment = QuestionnaireCompletedFragment()
    }
}
