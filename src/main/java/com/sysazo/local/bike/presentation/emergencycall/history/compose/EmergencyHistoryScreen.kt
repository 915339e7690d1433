package com.sysazo.local.bike.presentation.emergencycall.history.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.sysazo.local.bike.presentation.emergencycall.history.EmergencyCallHistoryUiModel
import com.sysazo.local.bike.presentation.emergencycall.history.EmergencyHistoryUiState
import app.drive.theme.DriveTheme

/**
 * Private, so only the previews below call it, each with a fixed state.
 */
@Composable
private fun EmergencyHistoryScreen(
    uiState: EmergencyHistoryUiState,
    onNavigateUp: () -> Unit,
) {
    // Background is applied before statusBarsPadding, so the colour fills behind the status bar
    // while the content starts below it.
    Column(
        modifier = Modifier
            .background(color = DriveTheme.color.backGround)
            .fillMaxSize()
            .statusBarsPadding()
    ) {
        // A Success with an empty list shows the empty screen, which alone receives onNavigateUp;
        // the list view gets no navigation callback.
        when (uiState) {
            EmergencyHistoryUiState.Failure -> EmergencyHistoryLoadingScreen()
            EmergencyHistoryUiState.Loading -> EmergencyHistoryLoadingScreen()
            is EmergencyHistoryUiState.Success -> if (uiState.emergencyHistories.isEmpty()) EmptyEmergencyHistoryScreen(
                onNavigateUp = { onNavigateUp() }) else EmergencyHistories(
                emergencyHistories = uiState.emergencyHistories
            )
        }
    }
}

@Preview
@Composable
fun recomposeEmptyHistory() {
    DriveTheme {
        EmergencyHistoryScreen(
            uiState = EmergencyHistoryUiState.Success(emptyList()),
            onNavigateUp = {},
        )
    }
}

/**
 * Two entries, one with the flag false and one true, so both variants render in the preview.
 */
@Preview
@Composable
fun recomposePreviewSuccess() {
    DriveTheme {
        EmergencyHistoryScreen(
            uiState = EmergencyHistoryUiState.Success(
                listOf(
                    EmergencyCallHistoryUiModel(
                        "2025/12/21",
                        "00:00:00",
                        false
                    ),
                    EmergencyCallHistoryUiModel(
                        "2025/11/19",
                        "00:00:00",
                        true
                    )
                )
            ),
            onNavigateUp = {},
        )
    }
}
