/*
 * Holds composable lambdas as fields of one object, so each is built once and reused instead of
 * being rebuilt on each recomposition; four render fixed text labels and one renders the whole
 * debug screen from a fixed state.
 */
package com.sysazo.local.bike.presentation.emergencycall.debug.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.sysazo.local.bike.presentation.emergencycall.debug.EmergencyCallDebugUiState

/** Composable lambdas of the emergency call debug screen, created once and shared. */
internal object ComposableSingletonsEmergencyCallDebugScreen {
    /**
     * The RowScope receiver means this can only be passed where a row-scoped content slot is
     * expected.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = "OK"
        )
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = "キャンセル"
        )
    }

    internal val lambda_3: @Composable () -> Unit = {
        Text(
            text = "ログ保持期間を変更"
        )
    }

    internal val lambda_4: @Composable () -> Unit = {
        Text(
            text = "分"
        )
    }

    /**
     * Renders the screen with a 30-minute log retention and saving off; every callback is a no-op,
     * so interacting changes nothing.
     */
    internal val lambda_5: @Composable () -> Unit = {
        EmergencyCallDebugScreen(
            uiState = EmergencyCallDebugUiState(
                logRetentionMinutes = 30,
                isSaving = false
            ),
            onNavigateBack = {
            },
            onLogOutFirebase = {
            },
            onRefreshFcmToken = {
            },
            onLogRetentionChange = { _ ->
            },
            onSaveSettings = {
            },
            onSimulateTap = {
            }
        )
    }
}
