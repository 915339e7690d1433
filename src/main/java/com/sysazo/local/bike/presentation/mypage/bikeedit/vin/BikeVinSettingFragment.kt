/*
 * Shows a Compose screen for editing a bike's VIN and passes the view model's one-off actions back
 * to navigation. The starting VIN comes from the fragment arguments and goes to the view model in
 * onCreate. The screen renders uiState and forwards typing and the decide tap to the view model.
 * Once the view exists, actions are collected: a toast for a message resource, or storing the
 * decided VIN for the previous screen and popping back.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.vin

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
import com.sysazo.local.bike.presentation.mypage.bikeedit.vin.compose.BikeVinSettingScreen
import dagger.hilt.android.AndroidEntryPoint
import app.util8.launchInRepeatOnLifecycle
import app.util8.popBackStackInternal
import kotlinx.coroutines.flow.onEach
import app.drive.theme.DriveTheme

@AndroidEntryPoint
class BikeVinSettingFragment : Hilt_BikeVinSettingFragment() {

    companion object {
        /**
         * The previous screen reads the decided VIN from its savedStateHandle under this key.
         */
        const val RESULT_KEY_VIN = "selected_vin"
        const val ARG_CURRENT_VIN = "currentVin"
    }

    private val viewModel: BikeVinSettingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return content {
            DriveTheme {
                // Recomposes whenever the view model's uiState flow emits a new state.
                val uiState by viewModel.uiState.collectAsState()
                BikeVinSettingScreen(
                    state = uiState,
                    onBack = { popBackStackInternal() },
                    onVinChange = viewModel::onVinChange,
                    onDecide = viewModel::onDecideClick,
                )
            }
        }
    }

    private fun observeActions() {
        viewModel.action.onEach { action ->
            when (action) {
                is BikeVinSettingViewModel.Action.ShowToast -> {
                    Toast.makeText(requireContext(), action.messageRes, Toast.LENGTH_SHORT).show()
                }
                is BikeVinSettingViewModel.Action.DecideVin -> {
                    // Hand the chosen VIN back to the previous screen before leaving
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(RESULT_KEY_VIN, action.vin)
                    popBackStackInternal()
                }
            }
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or bundle becomes an empty string instead of null.
        val currentVin = arguments?.getString(ARG_CURRENT_VIN).orEmpty()
        viewModel.init(currentVin)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts here rather than in onCreate because it is tied to viewLifecycleOwner,
        // which is only available once the view exists.
        observeActions()
    }
}
