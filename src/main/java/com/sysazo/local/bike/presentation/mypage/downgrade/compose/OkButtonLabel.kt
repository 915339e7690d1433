package com.sysazo.local.bike.presentation.mypage.downgrade.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import h1.b
import font.p_2
import app.navrail.DriveColorsProvider

object OkButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        val driveColors = DriveColorsProvider.provideDriveColors()
        // Full-width ＯＫ in the primary theme color; switching to ASCII OK changes its width.
        b("ＯＫ", color = driveColors.primary, fontWeight = p_2.m)
    }
}
