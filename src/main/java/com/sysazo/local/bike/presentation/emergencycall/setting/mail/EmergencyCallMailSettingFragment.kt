/*
 * Hosts the emergency-call mail setting screen in Compose, sending user input to the view model
 * and turning its one-shot actions into toasts and navigation. onCreate passes two boolean
 * arguments to viewModel.init before any view exists. onCreateView collects uiState into the
 * screen, and onViewCreated starts observing the action flow on the view lifecycle. The screen's
 * onBack pops the back stack directly, while onBackButton and onCancel go through the view model,
 * which may answer with NavigateBack.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.mail

import app.analytics.AnalyticsLogger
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
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.EmergencyCallUrls
import com.sysazo.local.bike.presentation.emergencycall.setting.mail.compose.EmergencyCallMailSettingScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import app.drive.theme.DriveTheme
import app.util8.launchInRepeatOnLifecycle
import app.util8.navigateTo
import app.util8.popBackStackInternal

@AndroidEntryPoint
internal class EmergencyCallMailSettingFragment : Hilt_EmergencyCallMailSettingFragment() {

    companion object {
        /**
         * Argument keys read in onCreate; an absent key or a missing arguments bundle both give
         * false.
         */
        const val ARG_IS_REGISTRATION_FLOW = "isRegistrationFlow"
        const val ARG_IS_NEW = "isNew"
    }

    @Inject
    lateinit var appUrls: AppUrls

    /**
     * Fragment-scoped view model, so its state and action flow outlive view recreation while the
     * fragment remains.
     */
    private val viewModel by viewModels<EmergencyCallMailSettingViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        content {
            DriveTheme {
                // Recomposes the screen whenever the view model emits a new uiState.
                val state by viewModel.uiState.collectAsState()
                EmergencyCallMailSettingScreen(
                    uiState = state,
                    onBack = { popBackStackInternal() },
                    onMailChanged = { index, value ->
                        viewModel.onMailChanged(index, value)
                    },
                    onNext = viewModel::onNext,
                    onSave = viewModel::onSave,
                    onDismissDialog = viewModel::onDismissDialog,
                    onDetailClick = viewModel::onDetailClick,
                    onBackButton = viewModel::onBack,
                    onCancel = viewModel::onCancel
                )
            }
        }

    /**
     * Relies on viewLifecycleOwner, which exists only once the view is created, so this must not
     * be called from onCreate.
     */
    private fun observeEvent() {
        viewModel.action
            .onEach { action ->
                when (action) {
                    is EmergencyCallMailSettingViewModel.Action.NavigateToNext -> {
                        // Uses activity rather than requireContext, so this toast gets a null
                        // context if the fragment is detached.
                        Toast.makeText(
                            activity,
                            R.string.emergency_call_register_completed,
                            Toast.LENGTH_LONG
                        ).show()
                        // Reads the current state when the action arrives, so the completion event
                        // is logged only for a new registration, not for an edit.
                        if (viewModel.uiState.value.isNew) {
                            AnalyticsLogger.logEvent("Emergency_RegisterComplete")
                        }
                        navigateTo(
                            EmergencyCallMailSettingFragmentDirections
                                .toShowMapFromEmergencyRegister()
                        )
                    }

                    is EmergencyCallMailSettingViewModel.Action.NavigateBack -> {
                        popBackStackInternal()
                    }

                    is EmergencyCallMailSettingViewModel.Action.ShowToast -> {
                        Toast.makeText(
                            requireContext(),
                            action.messageRes,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    is EmergencyCallMailSettingViewModel.Action.ShowDetail -> {
                        // Opens the web view with the how-to URL built from the injected appUrls
                        // and the about title.
                        navigateTo(
                            EmergencyCallMailSettingFragmentDirections
                                .toWebView().setUrl(EmergencyCallUrls.howToUrl(appUrls))
                                .setTitle(getString(R.string.emergency_call_setting_about))
                        )
                    }
                }
            }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getBoolean gives false for a missing key, and the elvis covers a null arguments bundle.
        val isRegistrationFlow = arguments?.getBoolean(ARG_IS_REGISTRATION_FLOW) ?: false
        val isNew = arguments?.getBoolean(ARG_IS_NEW) ?: false
        viewModel.init(isRegistrationFlow, isNew)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing here ties collection to the view lifecycle, so actions are not handled while
        // the view is gone.
        observeEvent()
    }
}
