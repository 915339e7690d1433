/*
 * Shows the emergency call screen in Compose and passes each user gesture to
 * EmergencyCallViewModel. Screen content is redrawn from the view model's uiState, while one-time
 * actions arrive on a separate action stream. Those actions show short or long toasts, or close
 * the screen and optionally open the road service sheet. Action collection starts in
 * onViewCreated, after the view exists, because it is tied to viewLifecycleOwner.
 */
package com.sysazo.local.bike.presentation.emergencycall.call

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.sysazo.local.bike.presentation.emergencycall.call.EmergencyCallViewModel.Action
import com.sysazo.local.bike.presentation.emergencycall.call.compose.EmergencyCallScreen
import com.sysazo.local.bike.presentation.emergencycall.roadservice.EmergencyCallRoadServiceSheetFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach
import app.drive.theme.DriveTheme
import app.util8.launchInRepeatOnLifecycle
import app.util8.popBackStackInternal

@AndroidEntryPoint
class EmergencyCallFragment : Hilt_EmergencyCallFragment() {

    /**
     * The viewModels() delegate scopes the view model to this fragment, so its state survives
     * configuration changes.
     */
    private val viewModel: EmergencyCallViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        setContent {
            DriveTheme {
                // collectAsState turns uiState into Compose state, so each new value recomposes
                // EmergencyCallScreen.
                val uiState by viewModel.uiState.collectAsState()
                EmergencyCallScreen(
                    uiState = uiState,
                    onCallSlide = { viewModel.onCallSlide() },
                    onRetryClick = { viewModel.onRetryManual() },
                    onCancelClick = { viewModel.onCancelClick() },
                    onCloseClick = { viewModel.onCloseClick() },
                    onBackPage = { viewModel.onBackPage() },
                )
            }
        }
    }

    private fun receiveAction() {
        // Collection is bound to viewLifecycleOwner, so it follows the view's lifecycle rather
        // than the fragment's.
        viewModel.action.onEach { action ->
            when (action) {
                is Action.OnSuccess -> {}
                is Action.ShowMessage -> {
                    Toast.makeText(
                        requireContext(),
                        action.messageRes,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
                is Action.ShowErrorMessage -> {
                    Toast.makeText(
                        requireContext(),
                        action.message,
                        Toast.LENGTH_LONG,
                    ).show()
                }
                is Action.OnFailure -> {}

                is Action.CloseScreen -> {
                    // The back stack is popped first; the road service sheet is then shown on
                    // parentFragmentManager only when showRoadService is true.
                    popBackStackInternal()
                    if (action.showRoadService) {
                        EmergencyCallRoadServiceSheetFragment.newInstance()
                            .show(parentFragmentManager, "EmergencyCallRoadServiceSheet")
                    }
                }
            }
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // receiveAction needs viewLifecycleOwner, which is available only once the view has been
        // created.
        receiveAction()
    }

}
