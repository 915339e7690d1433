/*
 * Supplies a composable preview body that draws BikeVinSettingScreen with a non-empty VIN and
 * empty callbacks, so the screen can be shown without a live state holder.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.vin.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sysazo.local.bike.presentation.mypage.bikeedit.vin.BikeVinSettingUiState

internal val BikeVinSettingPreviewLambda1: @Composable () -> Unit = {
    BikeVinSettingScreen(
        state = BikeVinSettingUiState(
            vin = "ABC123456789"
        ),
        onBack = remember {
            {
            }
        },
        onVinChange = remember {
            {
            }
        },
        onDecide = remember {
            {
            }
        }
    )
}
