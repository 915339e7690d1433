/*
 * Hosts the Compose screen for choosing a main bike and sends its clicks to the view model.
 * onCreate passes the isNew argument to the view model. onViewCreated starts showing toast events
 * and loads the main bike. The screen redraws from the view model's uiState. Next navigates to the
 * emergency-call mail setting only when a main bike exists; otherwise the view model handles it.
 */
package com.sysazo.local.bike.presentation.mypage.mainbike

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
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach
import app.drive.theme.DriveTheme
import app.util8.launchInRepeatOnLifecycle
import app.util8.navigateTo
import app.util8.popBackStackInternal
import com.sysazo.local.bike.presentation.mypage.mainbike.compose.MainBikeRegisterScreen

@AndroidEntryPoint
class MainBikeRegisterFragment : Hilt_MainBikeRegisterFragment() {

    companion object {
        /**
         * A missing argument bundle or a missing key both give false in onCreate.
         */
        const val ARG_IS_NEW = "isNew"
    }

    private val viewModel: MainBikeRegisterViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {
        DriveTheme {
            // collectAsState recomposes the screen each time uiState emits.
            val uiState by viewModel.uiState.collectAsState()
            MainBikeRegisterScreen(
                uiState = uiState,
                onSetMainClick = { viewModel.updateMainBike(it) },
                onBackClick = { popBackStackInternal() },
                onNextClick = {
                    if (viewModel.hasMainBike()) {
                        // isNew is read from the state at click time, so it is the value
                        // initValues set in onCreate.
                        navigateTo(
                            directions = MainBikeRegisterFragmentDirections.toEmergencyCallMailSettingFromMainBike()
                                .setIsRegistrationFlow(true)
                                .setIsNew(viewModel.uiState.value.isNew)
                        )
                    } else {
                        // With no main bike, the click does not navigate and is left to the view
                        // model.
                        viewModel.onNextClick()
                    }
                }
            )
        }
    }

    private fun observeEvents() {
        // This needs viewLifecycleOwner, which exists only once the view is created, so it is
        // called from onViewCreated.
        viewModel.toastEvent
            .onEach { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null arguments fall through to false.
        val isNew: Boolean = arguments?.getBoolean(ARG_IS_NEW) ?: false
        viewModel.initValues(isNew)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
        viewModel.loadMainBike()
    }
}
