/*
 * Shows the about-this-app screen. On view creation it registers itself as the view model's
 * navigator and hands the view model to the data-bound layout. It then carries out the view
 * model's requests to go back, show a snackbar or open the debug menu.
 */
package com.sysazo.local.bike.presentation.aboutapp

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.resource.viewBinding
import app.util8.navigateTo
import app.util8.snack
import com.sysazo.local.bike.R
import app.databinding.AboutThisAppBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.fragment.NavHostFragment

@AndroidEntryPoint
class AboutThisAppFragment : Hilt_AboutThisAppFragment(R.layout.fragment_about_this_app),
    AboutThisAppNavigator {

    private val binding: AboutThisAppBinding by viewBinding()

    private val viewModel by viewModels<AboutThisAppViewModel>()

    override fun getScreenNameResId(): Int = R.string.label_this_app

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigator is registered before the binding gets the view model, so click handlers
        // fired from the layout already find a navigator.
        viewModel.bindNavigator(this)
        binding.viewModel = viewModel
    }

    override fun backPage() {
        // Pops this fragment off the navigation back stack, returning to the previous destination.
        NavHostFragment.findNavController(this).popBackStack()
    }

    override fun snackMessage(message: String) {
        view.snack(message)
    }

    override fun showDebugPage() {
        navigateTo(AboutThisAppFragmentDirections.toDebugMenu())
    }
}
