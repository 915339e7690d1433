/*
 * Hosts a Compose screen for picking a bike body type, seeded from a fragment argument and backed
 * by a Hilt-injected view model. The view model's UI state drives the screen, and the screen's
 * callbacks go straight back to the view model. One-off actions return as a flow observed against
 * the view lifecycle; they either show a toast or pass the chosen id to the previous back-stack
 * entry and leave.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.bodytype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.sysazo.local.bike.presentation.mypage.bikeedit.bodytype.compose.BikeBodyTypeSettingScreen
import androidx.fragment.compose.content
import dagger.hilt.android.AndroidEntryPoint
import app.util8.launchInRepeatOnLifecycle
import app.util8.popBackStackInternal
import kotlinx.coroutines.flow.onEach
import androidx.navigation.fragment.findNavController
import app.drive.theme.DriveTheme as AppTheme

@AndroidEntryPoint
class BikeBodyTypeSettingFragment : Hilt_BikeBodyTypeSettingFragment() {

    private val viewModel: BikeBodyTypeSettingViewModel by viewModels()

    /**
     * Init runs here rather than in onCreateView, and only while nothing is selected, so neither
     * re-creating the view nor re-creating the fragment resets the rider's choice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or bundle becomes an empty string, so init always receives a non-null
        // value.
        val currentBodyType = arguments?.getString(ARG_CURRENT_BODY_TYPE).orEmpty()
        if (viewModel.uiState.value.selectedBodyType == null) {
            viewModel.init(currentBodyType)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = content {
        AppTheme {
            val uiState by viewModel.uiState.collectAsState()
            // The lambdas are remembered so that recompositions hand the screen the same callback
            // instances instead of new ones.
            val onCloseClick = remember<() -> Unit>(this) { { popBackStackInternal() } }
            val onBodyTypeSelect = remember(viewModel) { viewModel::onBodyTypeSelect }
            val onDecideClick = remember(viewModel) { viewModel::onDecideClick }
            BikeBodyTypeSettingScreen(
                uiState = uiState,
                onBack = onCloseClick,
                onBodyTypeSelect = onBodyTypeSelect,
                onDecide = onDecideClick
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeActions()
    }

    private fun observeActions() {
        // Collection is launched against viewLifecycleOwner, so it is tied to the view rather than
        // to the fragment, and it starts again with each new view.
        viewModel.action.onEach { action ->
            when (action) {
                is BikeBodyTypeSettingViewModel.Action.ShowToast -> {
                    Toast.makeText(requireContext(), action.messageRes, Toast.LENGTH_SHORT).show()
                }

                is BikeBodyTypeSettingViewModel.Action.DecideBodyType -> {
                    // Hand the chosen body type id back through the saved state handle before leaving
                    findNavController().previousBackStackEntry?.savedStateHandle
                        ?.set(RESULT_KEY_BODY_TYPE, action.bodyType.id)
                    // With no previous entry, the result write is skipped, but the screen still
                    // pops.
                    popBackStackInternal()
                }
            }
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }


    companion object {
        const val ARG_CURRENT_BODY_TYPE = "currentBodyType"
        /**
         * The stored value is the body type's id, not the enum itself.
         */
        const val RESULT_KEY_BODY_TYPE = "selected_body_type"
    }
}
