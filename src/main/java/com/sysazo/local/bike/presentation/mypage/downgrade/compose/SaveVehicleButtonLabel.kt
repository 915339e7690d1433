/*
 * Draws a single-line label for saving this vehicle model inside a row, in the primary colour from
 * DriveColorsProvider at 14 sp.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.unit.sp
import app.navrail.DriveColorsProvider

object SaveVehicleButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        val driveColors = DriveColorsProvider.provideDriveColors()
        val textSize = 14.sp
        Text("この車種を保存", color = driveColors.primary, fontSize = textSize, maxLines = 1)
    }
}
