/*
 * Draws the cancel label in the primary text color that DriveColorsProvider returns, as content
 * for a RowScope slot.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import app.navrail.DriveColorsProvider

// キャンセルボタン
internal object BikeModelSearchSingleton10 {
    @Composable
    operator fun invoke(scope: RowScope) {
        // This is the only difference from BikeModelSearchSingleton12, which reads
        // secondaryTextColor instead.
        val colors = DriveColorsProvider.provideDriveColors()
        Text(
            "キャンセル", color = colors.primaryTextColor,
        )
    }
}
