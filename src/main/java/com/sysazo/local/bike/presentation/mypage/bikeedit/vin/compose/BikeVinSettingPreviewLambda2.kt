/*
 * Supplies a composable preview body that draws BikeVinSettingScreen with no VIN entered,
 * alongside the filled-VIN preview.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.vin.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sysazo.local.bike.presentation.mypage.bikeedit.vin.BikeVinSettingUiState

internal val BikeVinSettingPreviewLambda2: @Composable () -> Unit = {
    BikeVinSettingScreen(
        state = BikeVinSettingUiState(
            vin = ""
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
