package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// クリアアイコン（未生成なら作成してキャッシュする）
internal object BikeModelSearchSingleton8 {
    /**
     * Clear icon on a 24x24 viewport, taken from the material icons in the same way as the search
     * icon.
     */
    @Composable
    operator fun invoke() {
        // Tinted with the same fixed colour as the search icon.
        Icon(Icons.Filled.Clear, "Clear", tint = Color(4293191661L))
    }
}
