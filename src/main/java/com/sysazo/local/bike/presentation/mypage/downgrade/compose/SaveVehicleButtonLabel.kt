package com.sysazo.local.bike.presentation.mypage.downgrade.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import t3.u_2
import app.navrail.DriveColorsProvider

object SaveVehicleButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        val driveColors = DriveColorsProvider.provideDriveColors()
        val textSize = u_2.d(14)
        // Same size and one-line limit as CancelButtonLabel, but primary color, matching
        // OkButtonLabel.
        Text("この車種を保存", color = driveColors.primary, fontSize = textSize, maxLines = 1)
    }
}
