/*
 * Hosts the emergency-call transfer input screen in a Compose view. UI state from the view model
 * is rendered by the screen, and user actions are forwarded to view-model methods. A separate
 * event stream, observed once the view exists, pops the back stack or shows a toast, so navigation
 * and messages come from the view model rather than from the state.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.compose.EmergencyCallTransferInputScreen
import androidx.fragment.compose.content
import dagger.hilt.android.AndroidEntryPoint
import app.util8.launchInRepeatOnLifecycle
import app.util8.popBackStackInternal
import kotlinx.coroutines.flow.onEach
import app.drive.theme.DriveTheme

@AndroidEntryPoint
class EmergencyCallTransferInputFragment : Hilt_EmergencyCallTransferInputFragment() {

    private val viewModel: EmergencyCallTransferInputViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = content {
        DriveTheme {
            // collectAsState recomposes the screen each time uiState emits a new value.
            val uiState = viewModel.uiState.collectAsState().value
            EmergencyCallTransferInputScreen(
                uiState = uiState,
                onBack = { popBackStackInternal() },
                onTransferCodeChanged = { viewModel.onTransferCodeChanged(it) },
                onSubmit = { viewModel.startTransfer() },
                onOverwriteConfirmed = { viewModel.onOverwriteConfirmed() },
                onOverwriteCancelled = { viewModel.onOverwriteCancelled() },
            )
        }
    }

    private fun observeEvents() {
        viewModel.event.onEach { event: EmergencyCallTransferInputEvent ->
            when (event) {
                is EmergencyCallTransferInputEvent.BackPage -> {
                    popBackStackInternal()
                }

                is EmergencyCallTransferInputEvent.ShowToast -> {
                    // messageRes is a string resource id, which makeText resolves against the
                    // fragment's context.
                    Toast.makeText(requireContext(), event.messageRes, Toast.LENGTH_SHORT).show()
                }
            }
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts here rather than in onCreateView because viewLifecycleOwner is only
        // available once the view has been created.
        observeEvents()
    }
}
