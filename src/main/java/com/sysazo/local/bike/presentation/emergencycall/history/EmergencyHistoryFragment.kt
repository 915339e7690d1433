/*
 * Hosts the emergency history screen in a Compose view. It collects the view model's state flow
 * inside the drive theme and hands each new state to the screen, while the screen's up action is
 * routed to popBackStackInternal.
 */
package com.sysazo.local.bike.presentation.emergencycall.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.sysazo.local.bike.presentation.emergencycall.history.compose.EmergencyHistoryScreen
import androidx.fragment.compose.content
import dagger.hilt.android.AndroidEntryPoint
import app.util8.popBackStackInternal
import app.drive.theme.ApplyDriveTheme

@AndroidEntryPoint
class EmergencyHistoryFragment : Hilt_EmergencyHistoryFragment() {

    /**
     * Scoped to this fragment, so the loaded state survives configuration changes and loading
     * starts once per view model rather than per view creation.
     */
    private val viewModel: EmergencyHistoryViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = content {
        ApplyDriveTheme {
            val uiState by viewModel.uiState.collectAsState()

            EmergencyHistoryScreen(
                uiState = uiState,
                onNavigateUp = { popBackStackInternal() }
            )
        }
    }
}
