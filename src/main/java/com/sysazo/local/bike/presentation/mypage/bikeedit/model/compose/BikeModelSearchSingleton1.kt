/*
 * Renders the filter label 絞り込み in bold white 16sp as content for a RowScope slot.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope

// 絞り込みボタン
internal object BikeModelSearchSingleton1 {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The size and weight here match the white cancel and OK labels in
        // BikeModelSearchSingleton2 and 3.
        val fontSize = 16.sp
        val fontWeight = FontWeight.Bold
        Text(
            "絞り込み", color = Color.White, fontSize = fontSize, fontWeight = fontWeight,
        )
    }
}
