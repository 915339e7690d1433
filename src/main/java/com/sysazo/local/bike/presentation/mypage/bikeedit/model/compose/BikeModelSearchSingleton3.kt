/*
 * Renders the OK label for a RowScope slot, with the same fixed white color, 16sp size and bold
 * weight as the filter label and the white cancel label.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope

// OKボタン
internal object BikeModelSearchSingleton3 {
    @Composable
    operator fun invoke(scope: RowScope) {
        val fontSize = 16.sp
        val fontWeight = FontWeight.Bold
        Text(
            "OK", color = Color.White, fontSize = fontSize, fontWeight = fontWeight,
        )
    }
}
