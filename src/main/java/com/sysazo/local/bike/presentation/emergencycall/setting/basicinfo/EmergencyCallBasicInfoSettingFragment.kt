/*
 * Hosts a Compose screen whose inputs (full name, phone number) and buttons all forward to
 * EmergencyCallBasicInfoSettingViewModel, while the screen renders that view model's uiState. The
 * fragment arguments are read in onCreate and passed to the view model's init before any view is
 * built. One-off actions from the view model are collected after the view is created and turned
 * into a toast, navigation to the bike list edit screen, or a back-stack pop.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo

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
import com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo.compose.EmergencyCallBasicInfoSettingScreen
import dagger.hilt.android.AndroidEntryPoint
import app.util8.launchInRepeatOnLifecycle
import app.util8.navigateTo
import app.util8.popBackStackInternal
import kotlinx.coroutines.flow.onEach
import app.drive.theme.DriveTheme

@AndroidEntryPoint
class EmergencyCallBasicInfoSettingFragment : Hilt_EmergencyCallBasicInfoSettingFragment() {
    private val viewModel: EmergencyCallBasicInfoSettingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments bundle or either key is missing, both flags fall back to false.
        viewModel.init(
            isRegistrationFlow =  arguments?.getBoolean(ARG_IS_REGISTRATION_FLOW) ?: false,
            isNew = arguments?.getBoolean(ARG_IS_NEW) ?: false,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return content {
            DriveTheme {
                // collectAsState recomposes the screen each time uiState emits a new value.
                val uiState by viewModel.uiState.collectAsState()
                EmergencyCallBasicInfoSettingScreen(
                    uiState = uiState,
                    onBack = { popBackStackInternal() },
                    onFullNameChange = viewModel::onFullNameChange,
                    onPhoneNumberChange = viewModel::onPhoneNumberChange,
                    onNext = viewModel::onNext,
                    onSave = viewModel::onSave,
                    onClose = viewModel::onClose,
                    onCancel = viewModel::onCancel
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvent()
    }

    private fun observeEvent() {
        // Collection is bound to viewLifecycleOwner, which is why it starts in onViewCreated and
        // not in onCreate.
        viewModel.action.onEach { action ->
            when (action) {
                is EmergencyCallBasicInfoSettingViewModel.Action.ShowError -> {
                    Toast.makeText(requireContext(), action.messageRes, Toast.LENGTH_SHORT).show()
                }
                is EmergencyCallBasicInfoSettingViewModel.Action.NavigateToNext -> {
                    // isNew is read from the current uiState when the action arrives, not from the
                    // fragment arguments, so it carries whatever value the view model holds at
                    // that moment.
                    navigateTo(
                        EmergencyCallBasicInfoSettingFragmentDirections.toBikeListEditFromBasicInfo()
                            .setIsNew(viewModel.uiState.value.isNew)
                    )
                }
                is EmergencyCallBasicInfoSettingViewModel.Action.NavigateBack -> {
                    popBackStackInternal()
                }
            }
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    companion object {
        /**
         * These keys must match the names under which callers put the flags into the arguments
         * bundle.
         */
        const val ARG_IS_NEW = "isNew"
        const val ARG_IS_REGISTRATION_FLOW = "isRegistrationFlow"
    }
}
