/*
 * Draws the search field placeholder 車種名、メーカー名、カナなど in 14sp with a fixed ARGB color. The 14sp size
 * is smaller than the 16sp button labels.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

// 検索欄のプレースホルダー
internal object BikeModelSearchSingleton6 {
    @Composable
    operator fun invoke() {
        val fontSize = 14.sp
        Text(
            "車種名、メーカー名、カナなど",
            color = Color(4290493371L), fontSize = fontSize,
        )
    }
}
