/*
 * Hosts a Compose screen for editing the user's bike list and turns its clicks into navigation or
 * view model calls. The fragment reads the isNew argument once in onCreate and hands it to the
 * view model, whose uiState drives the screen. After the view exists, it listens for one-off
 * actions from the view model, which show a toast or move on to main bike registration. It also
 * listens for a "bike_updated" flag left by the bike edit screen, which triggers a reload.
 */
package com.sysazo.local.bike.presentation.mypage.bikelistedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.util8.launchInRepeatOnLifecycle
import app.util8.navigateTo
import app.util8.popBackStackInternal
import kotlinx.coroutines.flow.onEach
import app.drive.theme.ApplyDriveTheme
import com.sysazo.local.bike.presentation.mypage.bikelistedit.compose.BikeListEditScreen

@AndroidEntryPoint
internal class BikeListEditFragment : Hilt_BikeListEditFragment() {
    private val viewModel by viewModels<BikeListEditViewModel>()

    //region Life Cycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return content {
            ApplyDriveTheme {
                // Recomposes the screen each time the view model's uiState emits a new value.
                val uiState by viewModel.uiState.collectAsState()

                BikeListEditScreen(
                    uiState = uiState,
                    onItemClick = { garage ->
                        navigateTo(
                            BikeListEditFragmentDirections.toBikeEditFromListEdit()
                                .setGarageId(garage.garageId)
                                .setBikeId(garage.bikeId)
                                .setIsEmergencyInitialize(true)
                        )
                    },
                    onAddClick = {
                        navigateTo(
                            BikeListEditFragmentDirections.toBikeEditFromListEdit()
                                .setIsEmergencyInitialize(true)
                        )
                    },
                    onBackClick = { popBackStackInternal() },
                    onNextClick = { viewModel.onNextClick() },
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation, so a fragment recreated with saved state does not push the
        // argument into the view model again.
        if (savedInstanceState == null) {
            // A missing bundle and a missing key both resolve to false.
            val isNew = arguments?.getBoolean(ARG_IS_NEW, false) ?: false
            viewModel.setIsNew(isNew)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeAction()
        observeBikeEditResult()
    }

    //endregion

    //region observe

    private fun observeAction() {
        viewModel.action
            .onEach { action ->
                when (action) {
                    is BikeListEditViewModel.Action.ShowToast -> {
                        Toast.makeText(requireContext(), action.messageRes, Toast.LENGTH_LONG)
                            .show()
                    }

                    is BikeListEditViewModel.Action.NavigateToMainBikeRegister -> {
                        // Reads isNew from the UI state at the moment the action arrives, not from
                        // the fragment arguments.
                        navigateTo(
                            BikeListEditFragmentDirections.toMainBikeRegister()
                                .setIsNew(viewModel.uiState.value.isNew)
                        )
                    }
                }
            }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    // Reloads the bikes when the edit screen reports an update through the saved state handle
    private fun observeBikeEditResult() {
        // Reads the edit screen's result from this fragment's own back stack entry; only a true
        // value reloads, and the observer is tied to the view lifecycle.
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Boolean>("bike_updated")
            ?.observe(viewLifecycleOwner) { bikeUpdated ->
                if (bikeUpdated) {
                    viewModel.loadBike()
                }
            }
    }

    //endregion

    companion object {
        const val ARG_IS_NEW = "isNew"
    }
}
