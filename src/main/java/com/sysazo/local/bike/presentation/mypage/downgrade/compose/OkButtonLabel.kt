/*
 * Draws a bold OK label in full-width characters inside a row, using the primary colour from
 * DriveColorsProvider and the default font size.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import app.navrail.DriveColorsProvider

object OkButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        val driveColors = DriveColorsProvider.provideDriveColors()
        Text("ＯＫ", color = driveColors.primary, fontWeight = FontWeight.Bold)
    }
}
