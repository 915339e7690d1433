/*
 * Draws a cancel label inside a row, in the secondary text colour from DriveColorsProvider, at 14
 * sp.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.unit.sp
import app.navrail.DriveColorsProvider

object CancelButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        val driveColors = DriveColorsProvider.provideDriveColors()
        val textSize = 14.sp
        // maxLines = 1 keeps the label on a single line even when the button row is narrow.
        Text("キャンセル", color = driveColors.textSecondary, fontSize = textSize, maxLines = 1)
    }
}
