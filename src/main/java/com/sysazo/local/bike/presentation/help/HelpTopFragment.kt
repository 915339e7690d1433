/*
 * Shows the help top screen and carries out the navigation that HelpTopViewModel asks for through
 * HelpTopNavigator. onViewCreated hands the view model to the binding and adds dividers to its
 * list. Reading the view model there creates it lazily and attaches this fragment as its navigator
 * before any item can be tapped. Web pages open through the navigation graph with a URL argument,
 * licenses open a separate activity, and back pops the back stack.
 */
package com.sysazo.local.bike.presentation.help

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.sysazo.local.bike.R
import app.databinding.HelpTopBinding
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.presentation.DiFragment
import androidx.navigation.fragment.NavHostFragment
import org.kodein.di.direct
import org.kodein.di.generic.instance
import recyclerview.DividerDecoration
import app.util8.navigateTo
import app.resource.viewBinding

class HelpTopFragment : DiFragment(R.layout.help_top_fragment), HelpTopNavigator {

    private val binding by viewBinding<HelpTopBinding>()

    override fun getScreenNameResId(): Int = R.string.label_help_top

    /**
     * Built lazily with a factory that can only make HelpTopViewModel; any other requested class,
     * or a failed AppUrls lookup, ends in IllegalArgumentException. A stored one, with its toolbar,
     * is pointed at this fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    // kodein must be ready the first time viewModel is read, which in this class
                    // is in onViewCreated.
                    val urls = kodein.direct.instance<AppUrls>()
                    modelClass.cast(HelpTopViewModel(this@HelpTopFragment, urls))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }).get(HelpTopViewModel::class.java).also { it.navigator = this; it.bindNavigator(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This first read runs the lazy block, so the navigator is in place before the list shows
        // items.
        binding.viewModel = viewModel
        binding.list.addItemDecoration(
            DividerDecoration(
                requireContext(),
                R.dimen.divider_padding_left
            )
        )
    }

    override fun backPage() {
        // The Boolean from popBackStack is ignored, so nothing happens if the stack has nothing to
        // pop.
        NavHostFragment.findNavController(this).popBackStack()
    }

    override fun showAboutThisApp() {
        val directions = HelpTopFragmentDirections.toAboutThisApp()
        navigateTo(directions)
    }

    override fun showLicense() {
        // The title is a static setting, so it is set before startActivity for the licenses screen
        // to open with it.
        OssLicensesMenuActivity.setActivityTitle(getString(R.string.help_top_license))
        startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
    }

    override fun showWebView(url: String) {
        val directions = HelpTopFragmentDirections.toWebView()
            .setUrl(url)
        navigateTo(directions)
    }
}
