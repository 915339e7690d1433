/*
 * Draws the cancel label in the secondary text color from DriveColorsProvider for a RowScope slot.
 * It is otherwise identical to BikeModelSearchSingleton10, which uses primaryTextColor.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import app.navrail.DriveColorsProvider

// キャンセルボタン
internal object BikeModelSearchSingleton12 {
    @Composable
    operator fun invoke(scope: RowScope) {
        val colors = DriveColorsProvider.provideDriveColors()
        Text(
            "キャンセル", color = colors.secondaryTextColor,
        )
    }
}
