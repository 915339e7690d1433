/*
 * Hosts a list screen for one spot code taken from the navigation arguments, builds its view model
 * through Kodein with this fragment as its navigator, and binds that view model to the layout. The
 * view model drives the screen back through the navigator methods: going back, scrolling the list,
 * opening a spot detail and starting voice input, whose first recognized phrase becomes the view
 * model's input word.
 */
package com.sysazo.local.bike.presentation.tenantlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Spot
import app.databinding.TenantListBindingBase as FragmentTenantListBinding
import com.sysazo.local.bike.presentation.DiFragment
import org.kodein.di.direct
import org.kodein.di.generic.instance
import recyclerview.DividerDecoration
import app.util8.getArgumentsOrEmpty
import app.util8.hideKeyboard
import app.util8.ViewModelFactories.provideViewModelWithKodein
import app.util8.navigateTo
import app.util8.popBackStackInternal
import app.util8.startVoiceRecognition
import app.resource.viewBinding

class TenantListFragment : DiFragment(R.layout.fragment_tenant_list),
    TenantListNavigator {

    private val binding: FragmentTenantListBinding by viewBinding()
    /**
     * The view model gets the spot code from the arguments, two Kodein-resolved instances, and
     * this fragment as the navigator.
     */
    private val viewModel: TenantListViewModel by provideViewModelWithKodein {
        with(kodein.direct) {
            TenantListViewModel(
                TenantListFragmentArgs.fromBundle(getArgumentsOrEmpty()).spotCode,
                instance(),
                this@TenantListFragment,
                instance()
            )
        }
    }

    override fun getScreenNameResId() = R.string.label_spot_tenant_list

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, cancelled recognition and null data are ignored; only the first
        // result, if any, replaces the input word.
        if (requestCode == VOICE_INPUT_REQ_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            val inputWord = results?.firstOrNull()
            if (inputWord != null) {
                viewModel.inputWord.value = inputWord
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.tenantList.addItemDecoration(
            DividerDecoration(
                requireContext(),
                R.dimen.margin
            )
        )
    }

    override fun onDestroyView() {
        // The keyboard is hidden before the view is torn down.
        hideKeyboard()
        super.onDestroyView()
    }

    override fun backPage() {
        popBackStackInternal()
    }


    override fun scrollToPosition(position: Int) {
        binding.tenantList.apply {
            // Stops any ongoing fling first so it does not carry the list past the requested
            // position.
            stopScroll()
        }
        // The cast assumes the list uses a LinearLayoutManager; offset 0 aligns the item with the
        // top edge.
        val layout = binding.tenantList.layoutManager as LinearLayoutManager
        layout.scrollToPositionWithOffset(position, 0)
    }

    override fun showSpotDetail(spot: Spot) {
        navigateTo(TenantListFragmentDirections.toSpotDetail(spot))
    }

    override fun showVoiceInput() {
        startVoiceRecognition()
    }

    companion object {
        private const val VOICE_INPUT_REQ_CODE = 100
    }
}
